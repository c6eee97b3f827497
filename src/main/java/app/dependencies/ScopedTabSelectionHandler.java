/*
 * Starts a TabSelectionCoroutine in the dependencies' scope for a tab index and request holder,
 * and returns without waiting for it.
 */
package app.dependencies;

import app.content.RequestHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

public final class ScopedTabSelectionHandler extends FunctionReference implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        // The index can arrive as any Number and is narrowed to int.
        int tabIndex = ((Number) p1).intValue();
        RequestHolder requestHolder = (RequestHolder) p2;
        // A null holder fails this check, so no coroutine is launched for it.
        Intrinsics.checkNotNullParameter(requestHolder, "p1");
        EntryPointDependenciesImpl dependencies = (EntryPointDependenciesImpl) receiver;
        // The coroutine's lifetime follows dependencies.scope, and invoke returns Unit whether or
        // not the selection has finished.
        BuildersKt.launch(dependencies.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TabSelectionCoroutine(dependencies, tabIndex, requestHolder, null));
        return Unit.INSTANCE;
    }

    public ScopedTabSelectionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
