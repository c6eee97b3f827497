/*
 * Function reference bound to an EntryPointDependenciesImpl that passes each content request, with
 * its continuation, to the static emitPluginRequest.
 */
package app.dependencies;

import app.content.ContentRequest;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;

public final class ScopedRequestProcessor extends FunctionReference implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        ContentRequest contentRequest = (ContentRequest) p1;
        Continuation continuation = (Continuation) p2;
        // The receiver must be an EntryPointDependenciesImpl; whatever emitPluginRequest returns,
        // including a suspension marker, goes back unchanged.
        return EntryPointDependenciesImpl.emitPluginRequest((EntryPointDependenciesImpl) receiver, contentRequest, continuation);
    }

    public ScopedRequestProcessor(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
