package app.dependencies;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs handleBack on the back handler each time it is invoked.
 */
public final class HandleBackAction extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        this.dependencies.getBackHandler().handleBack();
        return Unit.INSTANCE;
    }

    public final EntryPointDependenciesImpl dependencies;

    public HandleBackAction(EntryPointDependenciesImpl dependencies) {
        super(0);
        this.dependencies = dependencies;
    }
}
