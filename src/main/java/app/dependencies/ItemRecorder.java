/*
 * Records each RequestHolder with the content presenter from the held dependencies.
 */
package app.dependencies;

import app.content.RequestHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemRecorder extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        RequestHolder it = (RequestHolder) p0;
        // A null holder fails here, before the presenter is looked up.
        Intrinsics.checkNotNullParameter(it, "it");
        // The presenter is looked up through the dependencies on every call instead of being
        // stored at construction.
        this.dependencies.getContentPresenter().record(it);
        return Unit.INSTANCE;
    }

    public final EntryPointDependenciesImpl dependencies;

    public ItemRecorder(EntryPointDependenciesImpl dependencies) {
        super(1);
        this.dependencies = dependencies;
    }
}
