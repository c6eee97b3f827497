/*
 * Builds the Koin modules the app loads: one of singleton definitions, one of factory definitions,
 * and a list holding one module that includes both.
 */
package app.dependencies;

import java.util.List;
import org.koin.core.module.Module;

public final class AppModules {
    public static final Module singletonModule = org.koin.dsl.ModuleDSLKt.module(false, SingletonModules.INSTANCE);
    public static final Module factoryModule = org.koin.dsl.ModuleDSLKt.module(false, FactoryModules.INSTANCE);
    /**
     * Kept after the two fields above because ModulesAppender reads them while this module is
     * built.
     */
    public static final List<Module> allModules = kotlin.collections.CollectionsKt.listOf(org.koin.dsl.ModuleDSLKt.module(false, ModulesAppender.INSTANCE));
}
