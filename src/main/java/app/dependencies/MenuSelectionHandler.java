/*
 * Forwards each selected ContentItem to EntryPointDependenciesImpl.showMenu, together with the
 * held dependencies.
 */
package app.dependencies;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.renvitro.ContentItem;

public final class MenuSelectionHandler extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        ContentItem it = (ContentItem) p0;
        // A null item fails this check, so showMenu is never called with null.
        Intrinsics.checkNotNullParameter(it, "it");
        // showMenu is static and receives the dependencies explicitly.
        EntryPointDependenciesImpl.showMenu(this.dependencies, it);
        return Unit.INSTANCE;
    }

    public final EntryPointDependenciesImpl dependencies;

    public MenuSelectionHandler(EntryPointDependenciesImpl dependencies) {
        super(1);
        this.dependencies = dependencies;
    }
}
