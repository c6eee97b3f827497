package app.dependencies;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import ga.ApiCalls;
import ga.ApiRequest;
import java.io.Serializable;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SuspendCallHandler extends FunctionReferenceImpl implements Function2 {
    public SuspendCallHandler(int i12, Object obj, Class cls, String str, String str2, int i13) {
        super(i12, obj, cls, str, str2, i13);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApiRequest request = (ApiRequest) obj;
        Serializable serializableResult = ApiCalls.call((Continuation) obj2, request, (okhttp3.OkHttpClient) this.receiver);
        // A finished call is wrapped in Result. The suspended marker passes through unwrapped so
        // the coroutine can resume later.
        return serializableResult != CoroutineSingletons.COROUTINE_SUSPENDED ? new Result<>(serializableResult) : serializableResult;
    }
}
