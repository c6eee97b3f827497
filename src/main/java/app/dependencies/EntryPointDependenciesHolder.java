/*
 * Lazily creates one EntryPointDependenciesImpl and caches it in a static field for later callers.
 */
package app.dependencies;

import kotlin.jvm.internal.Intrinsics;
import welbemex.tordelor.application.TordelorApplication;

public final class EntryPointDependenciesHolder {
    /**
     * Null until the first getDependencies call; while it stays set, later calls return it even if
     * they pass a different application.
     */
    public static EntryPointDependenciesImpl cachedDependencies;
    public static final EntryPointDependenciesHolder INSTANCE = new EntryPointDependenciesHolder();
    public static final EntryPointDependenciesHolder instance = INSTANCE;

    /**
     * Synchronized on the holder, so concurrent first calls build only one instance.
     */
    public final synchronized EntryPointDependencies getDependencies(TordelorApplication application) {
        Intrinsics.checkNotNullParameter(application, "application");
        EntryPointDependenciesImpl dependencies = cachedDependencies;
        if (dependencies == null) {
            dependencies = new EntryPointDependenciesImpl(application);
            cachedDependencies = dependencies;
        }
        return dependencies;
    }
}
