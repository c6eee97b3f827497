package app.dependencies;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs handleBack on the current session state each time it is invoked.
 */
public final class SessionStateCheck extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        this.dependencies.getSessionState().handleBack();
        return Unit.INSTANCE;
    }

    public final EntryPointDependenciesImpl dependencies;

    public SessionStateCheck(EntryPointDependenciesImpl dependencies) {
        super(0);
        this.dependencies = dependencies;
    }
}
