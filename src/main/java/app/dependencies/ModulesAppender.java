/*
 * Module body for the aggregate module in AppModules.allModules. It appends the singleton and
 * factory modules to this module's included list, so loading allModules loads both.
 */
package app.dependencies;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import java.util.ArrayList;
import java.util.Collection;
import org.koin.core.module.Module;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModulesAppender extends Lambda implements Function1 {
    public static final ModulesAppender INSTANCE = new ModulesAppender(1);

    public ModulesAppender(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object p0) {
        Module module = (Module) p0;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // The singleton module goes first and the factory module second; both AppModules fields
        // must already be assigned when this runs, or nulls are added to the list.
        Module[] moduleArr = new Module[2];
        moduleArr[0] = AppModules.singletonModule;
        moduleArr[1] = AppModules.factoryModule;
        java.util.List includes = module.getIncludedModules();
        Intrinsics.checkNotNullParameter(includes, "<this>");
        includes.addAll((Collection) ArraysKt.asList(moduleArr));
        return Unit.INSTANCE;
    }
}
