package app.settings;

import l5.d_2;
import l5.i_2;

import l9.l_2;

import t9.j_2;
import t9.k_2;

public final class TaskCompletionListener<TResult> implements d_2 {
    public final j_2<String> continuation;

    public TaskCompletionListener(k_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void a(i_2 task) {
        l_2.e(task, "task");

        // If task.l() is false, the failure is logged and the continuation resumes with null, so
        // callers must accept a null token.
        if (!task.l()) {
            pd.a_2.a_5.j(task.g(), "Unable to retrieve Firebase Messaging token");
            this.continuation.resumeWith(null);
            return;
        }

        this.continuation.resumeWith(task.h());
    }
}
