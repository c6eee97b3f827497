/*
 * Changes the package's manifest meta-data or stored preferences, restarts the app process through
 * AppHarness and checks what onCreate did in the new process. Two cases add Parse meta-data and
 * check which push tree is planted in Timber and whether Parse was initialised. Another replaces
 * the site server with an HTTP server on the same port to capture the installation save. The
 * after-hook resets PushInitializer's private flag by reflection and empties Startable.starts,
 * since both are static and outlive a single test.
 */
package welbemex.tordelor.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import app.site.TordelorSite;
import device.NoopPushRegistrar;
import device.PushInitializer;
import plugin.PluginStartable;
import timber.log.Timber;
import tordelor.auth.AppStorage;
import welbemex.tordelor.AppHarness;
import welbemex.tordelor.AppTestBase;
import welbemex.tordelor.activity.ModuleActivity;

/** Job 1, the rules of onCreate that depend on the manifest and on what an earlier version left. */
public class TordelorApplicationTest extends AppTestBase {

    /** A manifest SYNC_START_CLASS: records each start, and whether Koin was up by then. */
    public static class Startable implements PluginStartable {
        /**
         * Static, so it survives the process restart; each start appends whether GlobalContext
         * already held a Koin instance, so false means that start ran before Koin was up.
         */
        static final List<Boolean> starts = new ArrayList<>();

        @Override
        public void start() {
            starts.add(org.koin.core.context.GlobalContext.INSTANCE.getOrNull() != null);
        }
    }

    private static Bundle manifestMetaData() {
        // Returns the meta-data bundle held in the shadow package info itself, so values put into
        // it are seen by the next restartProcess.
        return Shadows.shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).applicationInfo.metaData;
    }

    private static boolean planted(Class<?> tree) {
        return Timber.Forest.forest().stream().anyMatch(tree::isInstance);
    }

    @After
    public void forgetParse() throws Exception {
        // Parse stays set up for the JVM; the app's flag must not leak into other tests.
        Field initialized = PushInitializer.class.getDeclaredField("parseInitialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        Startable.starts.clear();
    }

    @Test
    public void startablesRunBeforeKoinAndParseNeedsIdServerAndAKeyThatMayBeEmpty() {
        Bundle meta = manifestMetaData();
        // Two starts are expected for these two keys, one named with a prefix and one with a
        // numbered suffix, and each must run before Koin is up.
        meta.putString("A_SYNC_START_CLASS", Startable.class.getName());
        meta.putString("SYNC_START_CLASS.2", Startable.class.getName());
        meta.putString("ParseApplicationId", "demo");
        meta.putString("ParseServerUrl", "http://localhost:8421/parse/");
        AppHarness.restartProcess();
        assertEquals(List.of(false, false), Startable.starts);
        // No client key: no push backend.
        assertTrue(planted(NoopPushRegistrar.class));
        // An id and a server URL without any ParseClientKey entry leave the no-op registrar
        // planted and Parse uninitialised.
        assertFalse(PushInitializer.isParseInitialized());

        // The key entry is now present, though empty, and that alone switches the restart over to
        // PushInitializer.
        meta.putString("ParseClientKey", "");
        AppHarness.restartProcess();
        assertTrue(planted(PushInitializer.class));
        assertTrue(PushInitializer.isParseInitialized());
    }

    @Test
    public void parseInstallationIsSavedWithTheDeviceMetadataOnceTheScreenIsUp() throws Exception {
        // The push backend's endpoint at the Parse server URL: it records each save.
        server.close();
        List<String> saves = new CopyOnWriteArrayList<>();
        HttpServer parse = HttpServer.create(new InetSocketAddress("localhost", 8421), 0);
        parse.createContext("/parse/", exchange -> {
            saves.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Each save is answered with 201 and a JSON body with objectId and createdAt fields.
            byte[] body = "{\"objectId\":\"i1\",\"createdAt\":\"2026-12-17T00:00:00.000Z\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(201, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        parse.start();
        try {
            Bundle meta = manifestMetaData();
            meta.putString("ParseApplicationId", "demo");
            meta.putString("ParseClientKey", "");
            meta.putString("ParseServerUrl", "http://localhost:8421/parse/");
            AppHarness.restartProcess();
            // The main screen is opened before the wait for a save, so the save happens once the
            // screen is up.
            Robolectric.buildActivity(ModuleActivity.class).setup();
            AppHarness.settle(10_000, () -> !saves.isEmpty());
            // If the wait ends with no save recorded, the empty fallback makes the next assertion
            // fail with a message instead of get(0) throwing IndexOutOfBoundsException.
            String save = saves.isEmpty() ? "" : saves.get(0);
            assertTrue(save, save.startsWith("POST /parse/classes/_Installation "));
            // The body must contain the installation id from deviceMetadata and the app version as
            // exact "key":"value" text, so any change in the JSON's spacing would fail these
            // checks.
            assertTrue(save, save.contains("\"installation_id\":\"" + app().deviceMetadata.getInstallationId() + "\""));
            assertTrue(save, save.contains("\"app_version\":\"1.0\""));
        } finally {
            parse.stop(0);
            server = AppHarness.startSiteServer();
        }
    }

    @Test
    public void legacyRootServerIsMigratedOnceAndWinsOverTheManifestUrl() {
        // An earlier version kept the site in <package>.AppPrefs and has never run the migration.
        SharedPreferences legacy = app().getSharedPreferences(app().getPackageName() + ".AppPrefs", 0);
        legacy.edit().putString("LastRootServer", "http://localhost:8421/legacy").commit();
        // GlobalPrefs is emptied so the restart finds nothing stored there, and the value in the
        // old file is the one onCreate can pick up.
        app().getSharedPreferences(app().getPackageName() + ".GlobalPrefs", 0).edit().clear().commit();
        AppHarness.restartProcess();
        assertEquals("http://localhost:8421/legacy", AppStorage.getLastRootServer());
        // The legacy value wins over the manifest URL, both in storage and as the site's base URL.
        assertEquals("http://localhost:8421/legacy", TordelorSite.baseURL);

        // The migration ran once: a later change of the old file is not copied again.
        legacy.edit().putString("LastRootServer", "http://localhost:8421/older").commit();
        AppHarness.restartProcess();
        // Still the legacy URL: the value copied on the first restart stays, and the changed old
        // file is ignored.
        assertEquals("http://localhost:8421/legacy", TordelorSite.baseURL);
    }
}
