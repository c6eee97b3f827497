package app.dependencies;

import kotlin.coroutines.Continuation;
import app.ui.coroutines.DataLoader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FetchDelegate extends FunctionReferenceImpl implements Function1 {
    public FetchDelegate(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    /**
     * Delegates to the DataLoader's suspend load. The result may be the suspended marker rather
     * than a value.
     */
    @Override
    public final Object invoke(Object p0) {
        return ((DataLoader) this.receiver).load((Continuation) p0);
    }
}
