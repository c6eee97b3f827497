/*
 * Configures a Koin application by registering an Android context module first, then loading every
 * module listed in AppModules.allModules. The application passed to the constructor becomes the
 * Android context. At INFO level it logs the context declaration and how long the module load
 * took, with the number of definitions registered.
 */
package app.dependencies;

import android.app.Application;
import androidcontext.AndroidContextModule;
import org.koin.core.Koin;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.logger.Logger;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;
import org.koin.core.registry.InstanceRegistry;
import org.koin.core.KoinApplication;

public final class KoinStarter extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        KoinApplication koinApp = (KoinApplication) p0;
        Intrinsics.checkNotNullParameter(koinApp, "$this$startKoin");
        Application androidContext = this.application;
        // A null application fails here, before anything is registered.
        Intrinsics.checkNotNullParameter(androidContext, "androidContext");
        Koin koinCore = koinApp.getKoin();
        Logger koinLogger = (Logger) koinCore.getLogger();
        Level level = Level.INFO;
        // INFO is checked once for the context message, so the message is written only when that
        // level is enabled.
        boolean infoEnabled = koinLogger.isAt(level);
        Object logger = koinCore.getLogger();
        if (infoEnabled) {
            Logger initLogger = (Logger) logger;
            initLogger.getClass();
            initLogger.display(level, "[init] declare Android Context");
        }
        // The context module is loaded before allModules, as a one-element list.
        koinCore.loadModules(CollectionsKt.listOf(AndroidContextModule.create(androidContext)), true, false);
        List<Module> modules = AppModules.allModules;
        Intrinsics.checkNotNullParameter(modules, "modules");
        Logger koinLogger2 = (Logger) logger;
        // A second INFO check decides whether the main module load is timed.
        boolean loggingEnabled = koinLogger2.isAt(level);
        boolean allowOverride = true; // KoinApplication default (allowOverride has no getter)
        if (loggingEnabled) {
            long startTime = System.nanoTime();
            koinCore.loadModules(modules, allowOverride, false);
            // Elapsed nanoseconds divided by 1,000,000 give milliseconds; for example, 2,500,000
            // ns is logged as 2.5 ms.
            double duration = Double.valueOf((System.nanoTime() - startTime) / 1000000.0d).doubleValue();
            // The registry size is read after both loads, so the count includes the context
            // module's definitions.
            int size = ((InstanceRegistry) koinCore.getInstanceRegistry()).size();
            koinLogger2.log(level, "Started " + size + " definitions in " + duration + " ms");
        } else {
            // With INFO off, the same load runs without timing or a log line.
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
