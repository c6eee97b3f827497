/*
 * One-argument callback that takes a SiteRequestEvent, starts a SiteSwitchCoroutine for it in the
 * dependencies' coroutine scope and returns Unit at once. Each call launches its own coroutine,
 * and nothing here makes a later event wait for an earlier switch to finish.
 */
package app.dependencies;

import kotlin.Unit;
import app.site.SiteRequestEvent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SiteSwitchLauncher extends Lambda implements Function1 {
    public final EntryPointDependenciesImpl dependencies;

    public SiteSwitchLauncher(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(1);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke(Object p0) {
        SiteRequestEvent it = (SiteRequestEvent) p0;
        // A null event throws here, so no coroutine is launched for it.
        Intrinsics.checkNotNullParameter(it, "it");
        EntryPointDependenciesImpl entryPointDependenciesImpl = this.dependencies;
        // Launched in the dependencies' coroutine scope and returns at once. The caller never
        // waits for the site request to be handled.
        kotlinx.coroutines.BuildersKt.launch(
            entryPointDependenciesImpl.coroutineScope,
            kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
            kotlinx.coroutines.CoroutineStart.DEFAULT,
            new SiteSwitchCoroutine(entryPointDependenciesImpl, it, null));
        return Unit.INSTANCE;
    }
}
