package app.dependencies;

import a9.Unit;
import b9.ArraysKt;
import java.util.ArrayList;
import java.util.Collection;
import jd.Module;
import k9.Function1;
import l9.Intrinsics;
import l9.Lambda;

public final class ModulesAppender extends Lambda implements Function1 {
    public static final ModulesAppender INSTANCE = new ModulesAppender(1);

    public ModulesAppender(int i12) {
        super(i12);
    }

    /**
     * Appends the singleton module and then the factory module to includes. Running it twice adds
     * both again, because addAll keeps duplicates.
     */
    @Override
    public final Object invoke(Object obj) {
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        Module[] moduleArr = new Module[2];
        moduleArr[0] = AppModules.singletonModule;
        moduleArr[1] = AppModules.factoryModule;
        ArrayList includes = module.f;
        Intrinsics.checkNotNullParameter(includes, "<this>");
        includes.addAll((Collection) ArraysKt.asList(moduleArr));
        return Unit.INSTANCE;
    }
}
