package welbemex.tordelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import app.binder.BinderRegistry;
import app.config.KgoUrlConfig;
import app.content.binding.ScreenViewModel;
import app.content.binding.ScreenViewModelBinder;
import app.site.TordelorSite;
import device.NoopPushRegistrar;
import plugin.PluginService;
import timber.log.Timber;
import tordelor.auth.PluginRegistry;
import welbemex.tordelor.activity.ModuleActivity;

/** Job 1: Application.onCreate runs every step, and the launcher activity opens. */
public class AppStartTest extends AppTestBase {

    @Test
    public void onCreateLeavesTheAppReadyAndTheLauncherOpens() {
        // The site comes from the manifest's TordelorURL, trailing slash dropped.
        assertEquals("http://localhost:8421", TordelorSite.baseURL);
        assertEquals("http://localhost:8421", KgoUrlConfig.getBaseUrl.invoke());

        // Installation and session ids are generated and kept.
        String installation = app().deviceMetadata.getInstallationId();
        assertNotNull(installation);
        assertNotNull(app().deviceMetadata.getSessionId());

        // Every view model the screen shows has its binder.
        BinderRegistry services = org.koin.core.context.GlobalContext.INSTANCE.get()
                .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BinderRegistry.class), null, null);
        assertEquals(20, services.factories.size());
        assertTrue(services.factories.get(ScreenViewModel.class).invoke() instanceof ScreenViewModelBinder);

        // Plugins declared in the (test) manifest are found; the service plugin is bound.
        assertEquals("2", PluginRegistry.pluginsByName.get("demo").version);
        assertSame(DemoPluginActivity.class, PluginRegistry.pluginsByName.get("demo").contextClass);
        PluginService service = PluginRegistry.pluginsByUrl.get("demoservice");
        assertEquals("1.0.0", service.version);
        // The app bound it; the system hands over the service's binder.
        assertTrue(Shadows.shadowOf(app()).getBoundServiceConnections().contains(service.connection));
        DemoPluginService instance = Robolectric.setupService(DemoPluginService.class);
        service.connection.onServiceConnected(new ComponentName(app(), DemoPluginService.class), instance.onBind(null));
        assertSame(instance, service.service);

        // No Parse keys in the manifest: the no-op push registrar is planted.
        assertTrue(Timber.Forest.forest().stream().anyMatch(tree -> tree instanceof NoopPushRegistrar));

        // The launcher is the main screen.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(ModuleActivity.class.getName(), launch.getComponent().getClassName());
        ModuleActivity activity = Robolectric.buildActivity(ModuleActivity.class, launch).setup().get();
        assertNotNull(activity.findViewById(au.edu.uow.myuow.R.id.content_frame));
    }
}
