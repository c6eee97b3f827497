/*
 * Bound reference that forwards a content request and the caller's continuation to
 * EntryPointDependenciesImpl.emitPluginRequest on the receiver.
 */
package app.dependencies;

import app.content.ContentRequest;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;

public final class RequestProcessor extends FunctionReference implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        ContentRequest contentRequest = (ContentRequest) p1;
        Continuation continuation = (Continuation) p2;
        // The result is returned as is, so a suspension marker from emitPluginRequest reaches the
        // caller. A receiver of the wrong type fails the cast.
        return EntryPointDependenciesImpl.emitPluginRequest((EntryPointDependenciesImpl) receiver, contentRequest, continuation);
    }

    public RequestProcessor(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
