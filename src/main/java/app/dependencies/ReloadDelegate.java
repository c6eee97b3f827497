/*
 * Turns HostActivityLoader.load, bound to the receiver set at construction, into a one-argument
 * function that is called with the caller's continuation.
 */
package app.dependencies;

import kotlin.coroutines.Continuation;
import app.ui.coroutines.HostActivityLoader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ReloadDelegate extends FunctionReferenceImpl implements Function1 {
    public ReloadDelegate(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        return ((HostActivityLoader) this.receiver).load((Continuation) p0);
    }
}
