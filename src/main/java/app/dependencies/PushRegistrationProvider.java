/*
 * Creates a push manager wrapper through PushManagers.Factory on each call, from the app context
 * and the dependencies' push manager.
 */
package app.dependencies;

import push.PushManagers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PushRegistrationProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        EntryPointDependenciesImpl dependencies = this.dependencies;
        // A new object is built every time this is invoked.
        return PushManagers.Factory.create(dependencies.context, dependencies.getPushManager());
    }

    public final EntryPointDependenciesImpl dependencies;

    public PushRegistrationProvider(EntryPointDependenciesImpl dependencies) {
        super(0);
        this.dependencies = dependencies;
    }
}
