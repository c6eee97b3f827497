package welbemex.tordelor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import siteserver.SiteServer;

/** What the start command and the tests share: the site server, the device's network, waiting. */
public final class AppHarness {
    private AppHarness() {
    }

    /** Starts the stand-in site server at the port of the manifest's TordelorURL. */
    public static SiteServer startSiteServer() throws IOException {
        return startSiteServer(SiteServer.defaultDataFile());
    }

    /** The same, serving another data file. */
    public static SiteServer startSiteServer(java.nio.file.Path dataFile) throws IOException {
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), StandardCharsets.UTF_8);
        Matcher url = Pattern.compile("android:name=\"TordelorURL\"\\s+android:value=\"https?://[^:/\"]+:(\\d+)").matcher(manifest);
        if (!url.find()) {
            throw new IllegalStateException("no TordelorURL with a port in the manifest");
        }
        return SiteServer.start(dataFile, Integer.parseInt(url.group(1)));
    }

    /** The device joins a network with internet access (Robolectric's default network has none). */
    public static void connectNetwork() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(manager).setNetworkCapabilities(network, capabilities);
        for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
    }

    /** Clears what the app keeps per process, so the next test starts as a new process would. */
    public static void endProcess() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        // The old process's work ends with it.
        if (app.dependencies.EntryPointDependenciesHolder.cachedDependencies != null) {
            kotlinx.coroutines.CoroutineScopeKt.cancel(app.dependencies.EntryPointDependenciesHolder.cachedDependencies.coroutineScope, null);
        }
        app.dependencies.EntryPointDependenciesHolder.cachedDependencies = null;
        device.DeviceMetadataStore.instance = null;
        tordelor.auth.AppStorage.appPreferences = null;
        tordelor.auth.AppStorage.globalPreferences = null;
        tordelor.auth.AppStorage.commonPreferences = null;
        tordelor.auth.AppStorage.appConfig = null;
        tordelor.auth.AppStorage.appConfigCache = null;
        tordelor.auth.AppStorage.siteIdsList = null;
        timber.log.Timber.Forest.uprootAll();
        try {
            app.site.TordelorSite.setBaseURL(null);
        } catch (java.net.MalformedURLException e) {
            throw new IllegalStateException(e);
        }
        app.site.TordelorSite.deviceId = null;
        app.site.TordelorSite.themeLiveData.setValue(null);
    }

    /** The process starts again, with what is on disk and in the manifest now. */
    public static void restartProcess() {
        endProcess();
        RuntimeEnvironment.getApplication().getSystemService(android.app.AppOpsManager.class).setOnOpNotedCallback(null, null);
        ((welbemex.tordelor.application.TordelorApplication) RuntimeEnvironment.getApplication()).onCreate();
    }

    /** Runs the main looper, with real time passing for the site server's answers, until done or timeout. */
    public static void settle(long millis, BooleanSupplier done) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
