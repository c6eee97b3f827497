/*
 * Bound reference that launches a TabSelectionCoroutine in the dependencies' scope for a tab index
 * and request holder, then returns Unit without waiting.
 */
package app.dependencies;

import app.content.RequestHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

public final class TabSelectionHandler extends FunctionReference implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Any Number is accepted and truncated to int; for example, 2.7 becomes 2.
        int tabIndex = ((Number) p1).intValue();
        RequestHolder requestHolder = (RequestHolder) p2;
        // A null holder fails here, before anything is launched.
        Intrinsics.checkNotNullParameter(requestHolder, "p1");
        EntryPointDependenciesImpl dependencies = (EntryPointDependenciesImpl) receiver;
        // Context and start mode are left to their defaults.
        BuildersKt.launch(dependencies.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TabSelectionCoroutine(dependencies, tabIndex, requestHolder, null));
        // Unit is returned at once; the selection runs in dependencies.scope.
        return Unit.INSTANCE;
    }

    public TabSelectionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
