/*
 * Function reference that takes a Continuation and calls initialize on the
 * ActivityLifecycleMonitor held as its receiver, returning whatever that call returns.
 */
package app.urlscheme;

import app.ui.coroutines.ActivityLifecycleMonitor;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class InitializeFunctionRef extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(final Object p0) {
        // A receiver that is not an ActivityLifecycleMonitor, or an argument that is not a
        // Continuation, fails here with ClassCastException.
        return ((ActivityLifecycleMonitor) this.receiver).initialize((Continuation) p0);
    }

    public InitializeFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
