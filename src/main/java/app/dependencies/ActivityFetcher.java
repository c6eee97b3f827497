/*
 * Bound reference that calls getActivity on an ActivityLifecycleMonitor receiver, passing the
 * caller's continuation as the only argument.
 */
package app.dependencies;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import app.ui.coroutines.ActivityLifecycleMonitor;

public final class ActivityFetcher extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        Continuation continuation = (Continuation) p1;
        // The result is returned as is, and a receiver of any other type fails the cast.
        return ((ActivityLifecycleMonitor) receiver).getActivity(continuation);
    }

    public ActivityFetcher(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
