package app.urlscheme;

import app.ui.coroutines.ActivityLifecycleMonitor;

import d9.d_2;

import k9.l_2;

import l9.j_2;

/**
 * Forwards its single argument to initialize on the stored receiver, which must be an
 * ActivityLifecycleMonitor.
 */
public final class InitializeFunctionRef extends j_2 implements l_2 {
    @Override
    public final Object invoke(final Object p0) {
        return ((ActivityLifecycleMonitor) this.e).initialize((d_2) p0);
    }

    public InitializeFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
