package app.urlscheme;

import app.ui.coroutines.ActivityLifecycleMonitor;

import d9.d_2;

import k9.l_2;

import l9.j_2;

/**
 * Makes the same call as InitializeFunctionRef; KgoNativeContentRequestHandler's constructor takes
 * this type specifically.
 */
public final class InitializeFunctionRefAlt extends j_2 implements l_2 {
    @Override
    public final Object invoke(final Object p0) {
        return ((ActivityLifecycleMonitor) this.e).initialize((d_2) p0);
    }

    public InitializeFunctionRefAlt(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
