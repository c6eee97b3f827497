/*
 * Wraps ActivityLifecycleMonitor.getActivity as a one-argument function whose argument is the
 * continuation of the calling coroutine.
 */
package app.dependencies;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import app.ui.coroutines.ActivityLifecycleMonitor;

public final class ContentRequestFetcher extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        Continuation continuation = (Continuation) p1;
        // Whatever getActivity returns is passed straight back, and a receiver that is not a
        // monitor throws ClassCastException.
        return ((ActivityLifecycleMonitor) receiver).getActivity(continuation);
    }

    public ContentRequestFetcher(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
