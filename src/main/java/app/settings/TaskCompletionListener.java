package app.settings;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class TaskCompletionListener<TResult> implements OnCompleteListener {
    public final CancellableContinuation<String> continuation;

    public TaskCompletionListener(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");

        // If task.isSuccessful() is false, the failure is logged and the continuation resumes with null, so
        // callers must accept a null token.
        if (!task.isSuccessful()) {
            timber.log.Timber.w(task.getException(), "Unable to retrieve Firebase Messaging token");
            this.continuation.resumeWith(null);
            return;
        }

        this.continuation.resumeWith(task.getResult());
    }
}
