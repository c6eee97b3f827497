/*
 * Passes a tapped content item, together with the dependencies object it was built with, to
 * EntryPointDependenciesImpl.showMenu.
 */
package app.dependencies;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.renvitro.ContentItem;

public final class MenuNavigationHandler extends Lambda implements Function1 {
    public final EntryPointDependenciesImpl dependencies;

    public MenuNavigationHandler(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(1);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke(Object p0) {
        ContentItem it = (ContentItem) p0;
        // A null item throws NullPointerException before showMenu is reached.
        Intrinsics.checkNotNullParameter(it, "it");
        EntryPointDependenciesImpl.showMenu(this.dependencies, it);
        return Unit.INSTANCE;
    }
}
