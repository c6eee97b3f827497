/*
 * Sends each RequestHolder into the dependencies' content request pipeline through
 * TabPipelines.addContentRequest.
 */
package app.dependencies;

import app.content.TabPipelines;
import app.content.RequestHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemSubmitter extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        RequestHolder it = (RequestHolder) p0;
        // A null holder fails this check before the pipeline is fetched.
        Intrinsics.checkNotNullParameter(it, "it");
        // The pipeline is read from the dependencies on every call, so the lambda never holds a
        // pipeline of its own.
        TabPipelines.addContentRequest(this.dependencies.getContentRequestPipeline(), it);
        return Unit.INSTANCE;
    }

    public final EntryPointDependenciesImpl dependencies;

    public ItemSubmitter(EntryPointDependenciesImpl dependencies) {
        super(1);
        this.dependencies = dependencies;
    }
}
