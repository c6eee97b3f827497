package welbemex.tordelor.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AppOpsManager;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;

import app.site.TordelorSite;
import device.NoopPushRegistrar;
import device.PushInitializer;
import plugin.PluginStartable;
import timber.log.Timber;
import tordelor.auth.AppStorage;
import welbemex.tordelor.AppHarness;
import welbemex.tordelor.AppTestBase;

/** Job 1, the rules of onCreate that depend on the manifest and on what an earlier version left. */
public class TordelorApplicationTest extends AppTestBase {

    /** A manifest SYNC_START_CLASS: records each start, and whether Koin was up by then. */
    public static class Startable implements PluginStartable {
        static final List<Boolean> starts = new ArrayList<>();

        @Override
        public void start() {
            starts.add(org.koin.core.context.GlobalContext.INSTANCE.getOrNull() != null);
        }
    }

    /** The process starts again, with what is on disk and in the manifest now. */
    private static void restart() {
        AppHarness.endProcess();
        app().getSystemService(AppOpsManager.class).setOnOpNotedCallback(null, null);
        app().onCreate();
    }

    private static Bundle manifestMetaData() {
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
        meta.putString("A_SYNC_START_CLASS", Startable.class.getName());
        meta.putString("SYNC_START_CLASS.2", Startable.class.getName());
        meta.putString("ParseApplicationId", "demo");
        meta.putString("ParseServerUrl", "http://localhost:8421/parse/");
        restart();
        assertEquals(List.of(false, false), Startable.starts);
        // No client key: no push backend.
        assertTrue(planted(NoopPushRegistrar.class));
        assertFalse(PushInitializer.isParseInitialized());

        meta.putString("ParseClientKey", "");
        restart();
        assertTrue(planted(PushInitializer.class));
        assertTrue(PushInitializer.isParseInitialized());
    }

    @Test
    public void legacyRootServerIsMigratedOnceAndWinsOverTheManifestUrl() {
        // An earlier version kept the site in <package>.AppPrefs and has never run the migration.
        SharedPreferences legacy = app().getSharedPreferences(app().getPackageName() + ".AppPrefs", 0);
        legacy.edit().putString("LastRootServer", "http://localhost:8421/legacy").commit();
        app().getSharedPreferences(app().getPackageName() + ".GlobalPrefs", 0).edit().clear().commit();
        restart();
        assertEquals("http://localhost:8421/legacy", AppStorage.getLastRootServer());
        assertEquals("http://localhost:8421/legacy", TordelorSite.baseURL);

        // The migration ran once: a later change of the old file is not copied again.
        legacy.edit().putString("LastRootServer", "http://localhost:8421/older").commit();
        restart();
        assertEquals("http://localhost:8421/legacy", TordelorSite.baseURL);
    }
}
