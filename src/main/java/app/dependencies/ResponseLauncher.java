/*
 * Starts a ResponseCoroutine on the dependencies' coroutine scope for each RequestHolder it
 * receives, and returns without waiting for it.
 */
package app.dependencies;

import kotlin.Unit;
import app.content.RequestHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResponseLauncher extends Lambda implements Function1 {
    public final EntryPointDependenciesImpl dependencies;

    public ResponseLauncher(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(1);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke(Object p0) {
        RequestHolder it = (RequestHolder) p0;
        Intrinsics.checkNotNullParameter(it, "it");
        EntryPointDependenciesImpl entryPointDependenciesImpl = this.dependencies;
        // EmptyCoroutineContext adds nothing, so the scope's dispatcher and job apply; if that
        // scope is already cancelled, the coroutine is cancelled at once and its body never runs.
        kotlinx.coroutines.BuildersKt.launch(
            entryPointDependenciesImpl.coroutineScope,
            kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
            kotlinx.coroutines.CoroutineStart.DEFAULT,
            new ResponseCoroutine(entryPointDependenciesImpl, it, null));
        return Unit.INSTANCE;
    }
}
