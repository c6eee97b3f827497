package app.dependencies;

import java.util.List;
import jd.Module;

public final class AppModules {
    public static final Module singletonModule = a9.d_2.u(SingletonModules.INSTANCE);
    public static final Module factoryModule = a9.d_2.u(FactoryModules.INSTANCE);
    /**
     * The single module in this list pulls in the singleton and factory modules.
     */
    public static final List<Module> allModules = a.a_2.D(a9.d_2.u(ModulesAppender.INSTANCE));
}
