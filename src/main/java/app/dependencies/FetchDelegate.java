package app.dependencies;

import kotlin.coroutines.Continuation;
import app.ui.coroutines.HostActivityLoader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FetchDelegate extends FunctionReferenceImpl implements Function1 {
    public FetchDelegate(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    /**
     * Delegates to the HostActivityLoader's suspend load. The result may be the suspended marker rather
     * than a value.
     */
    @Override
    public final Object invoke(Object p0) {
        return ((HostActivityLoader) this.receiver).load((Continuation) p0);
    }
}
