/*
 * Returns the current value of the workspace restore entry, read through the dependencies'
 * workspace on every call instead of cached.
 */
package app.dependencies;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LandingStateProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return this.dependencies.getWorkspace().workspaceRestoreState.entry.getValue();
    }

    public final EntryPointDependenciesImpl dependencies;

    public LandingStateProvider(EntryPointDependenciesImpl dependencies) {
        super(0);
        this.dependencies = dependencies;
    }
}
