package app.urlscheme;

import app.ui.coroutines.ActivityLifecycleMonitor;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Makes the same call as InitializeFunctionRef; KgoNativeContentRequestHandler's constructor takes
 * this type specifically.
 */
public final class InitializeFunctionRefAlt extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(final Object p0) {
        return ((ActivityLifecycleMonitor) this.receiver).initialize((Continuation) p0);
    }

    public InitializeFunctionRefAlt(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
