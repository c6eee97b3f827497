package app.dependencies;

import kotlin.coroutines.Continuation;
import app.ui.coroutines.HostActivityLoader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SubmitDelegate extends FunctionReferenceImpl implements Function1 {
    public SubmitDelegate(int i12, Object obj, Class cls, String str, String str2, int i13) {
        super(i12, obj, cls, str, str2, i13);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((HostActivityLoader) this.receiver).load((Continuation) obj);
    }
}
