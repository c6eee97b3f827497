package app.dependencies;

import a9.Unit;
import ea.SiteRequestEvent;
import k9.Function1;
import l9.Intrinsics;
import l9.Lambda;

public final class NavigationLauncher extends Lambda implements Function1 {
    public final EntryPointDependenciesImpl dependencies;

    public NavigationLauncher(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(1);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        SiteRequestEvent it = (SiteRequestEvent) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        EntryPointDependenciesImpl entryPointDependenciesImpl = this.dependencies;
        // Launched in the dependencies' coroutine scope and returns at once. The caller never
        // waits for the site request to be handled.
        t9.s1_2.b(
            entryPointDependenciesImpl.coroutineScope,
            null,
            null,
            new NavigationLaunchCoroutine(entryPointDependenciesImpl, it, null),
            3);
        return Unit.INSTANCE;
    }
}
