package app.dependencies;

import android.app.Application;
import androidcontext.AndroidContextModule;
import container.KoinCore;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logs.KoinLogger;
import logs.LogLevel;
import modules.DependencyModule;
import registry.DefinitionRegistry;
import startup.KoinSetup;
import views.ViewFinder;

/**
 * Koin start block. It declares the Android context module first, then loads all app modules,
 * timing that load when INFO logging is on.
 */
public final class KoinStarter extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        KoinSetup koinApp = (KoinSetup) p0;
        Intrinsics.checkNotNullParameter(koinApp, "$this$startKoin");
        Application androidContext = this.application;
        Intrinsics.checkNotNullParameter(androidContext, "androidContext");
        KoinCore koinCore = koinApp.koin;
        KoinLogger koinLogger = (KoinLogger) koinCore.logger;
        LogLevel level = LogLevel.INFO;
        boolean infoEnabled = koinLogger.isAt(level);
        Object logger = koinCore.logger;
        if (infoEnabled) {
            KoinLogger initLogger = (KoinLogger) logger;
            initLogger.getClass();
            initLogger.display(level, "[init] declare Android Context");
        }
        // The context module is loaded with override set to true. The app modules below use
        // koinApp.allowOverride instead.
        koinCore.loadModules(ViewFinder.flatten(CollectionsKt.listOf(new AndroidContextModule(androidContext))), true, false);
        List<DependencyModule> modules = AppModules.allModules;
        Intrinsics.checkNotNullParameter(modules, "modules");
        KoinLogger koinLogger2 = (KoinLogger) logger;
        boolean loggingEnabled = koinLogger2.isAt(level);
        boolean allowOverride = koinApp.allowOverride;
        // Timing is measured only when INFO logging is enabled. Both branches load the same
        // modules with the same flags.
        if (loggingEnabled) {
            long startTime = System.nanoTime();
            koinCore.loadModules(modules, allowOverride, false);
            Unit unit = Unit.INSTANCE;
            // Converts nanoseconds to milliseconds, so 2,500,000 ns gives 2.5 ms.
            double duration = Double.valueOf((System.nanoTime() - startTime) / 1000000.0d).doubleValue();
            int size = ((DefinitionRegistry) koinCore.instanceRegistry).scopes.size();
            koinLogger2.log(level, "Started " + size + " definitions in " + duration + " ms");
        } else {
            koinCore.loadModules(modules, allowOverride, false);
        }
        return Unit.INSTANCE;
    }

    public final Application application;

    public KoinStarter(Application application) {
        super(1);
        this.application = application;
    }
}
