package app.dependencies;

import app.content.TabPipelines;
import app.content.RequestHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bound reference that hands each RequestHolder to TabPipelines.addContentRequest. The receiver must be a
 * TabPipelines or the cast fails.
 */
public final class ForwardingInvoker extends AdaptedFunctionReference implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        RequestHolder requestHolder = (RequestHolder) p0;
        // A null holder fails here, before reaching the receiver.
        Intrinsics.checkNotNullParameter(requestHolder, "p0");
        TabPipelines.addContentRequest((TabPipelines) receiver, requestHolder);
        return Unit.INSTANCE;
    }

    public ForwardingInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
