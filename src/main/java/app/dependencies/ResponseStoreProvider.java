/*
 * Reads the dependencies' response store value on each call and returns it typed as a
 * PreferenceStore; the cast throws if the value is some other type.
 */
package app.dependencies;

import app.api.sequence.PreferenceStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResponseStoreProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return (PreferenceStore) this.dependencies.responseStore.getValue();
    }

    public final EntryPointDependenciesImpl dependencies;

    public ResponseStoreProvider(EntryPointDependenciesImpl dependencies) {
        super(0);
        this.dependencies = dependencies;
    }
}
