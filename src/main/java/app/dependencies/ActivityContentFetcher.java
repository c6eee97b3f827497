/*
 * Adapts the suspending getActivity call on an ActivityLifecycleMonitor to a one-argument function
 * that takes the caller's continuation.
 */
package app.dependencies;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import app.ui.coroutines.ActivityLifecycleMonitor;

public final class ActivityContentFetcher extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        Continuation continuation = (Continuation) p1;
        // The receiver must be an ActivityLifecycleMonitor, or this cast throws
        // ClassCastException.
        return ((ActivityLifecycleMonitor) receiver).getActivity(continuation);
    }

    public ActivityContentFetcher(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
