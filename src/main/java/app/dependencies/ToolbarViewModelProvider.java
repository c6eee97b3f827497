package app.dependencies;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the toolbar view model as it is at call time, not at construction.
 */
public final class ToolbarViewModelProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return this.dependencies.getToolbarViewModel();
    }

    public final EntryPointDependenciesImpl dependencies;

    public ToolbarViewModelProvider(EntryPointDependenciesImpl dependencies) {
        super(0);
        this.dependencies = dependencies;
    }
}
