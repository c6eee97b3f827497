/*
 * Drives the main screen through network loss and site outages, and checks the offline banner, the
 * no-connection dialog and the recovery. Each test builds a ModuleActivity under Robolectric and
 * wraps it in a Screen to read what is shown. AppHarness switches the network on, restarts the
 * process and waits until a condition holds. The inherited server field is closed and replaced by
 * a newly started site server in the middle of a test, so later code must read server again rather
 * than keep an old reference. Request logs are counted to prove that a retry reached the site.
 */
package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import welbemex.tordelor.AppHarness;
import welbemex.tordelor.AppTestBase;
import welbemex.tordelor.activity.ModuleActivity;

/**
 * Job 3: "showing offline content" while disconnected or the site is down, the retry when it is back, and the
 * no-internet dialog (Settings / Cancel) at a start without network.
 */
public class OfflineTest extends AppTestBase {

    /**
     * Counts logged requests that start with "GET " plus the path, so "/pages/home" also matches
     * longer lines with that prefix, such as ones with a query string. The copy gives the stream a
     * fixed snapshot while the server may still be adding entries.
     */
    private static long count(List<String> requests, String path) {
        return new ArrayList<>(requests).stream().filter(r -> r.startsWith("GET " + path)).count();
    }

    @Test
    public void noInternetDialogAndOfflineMessageWhileDisconnectedAndRetryOnReconnect() {
        // No connectNetwork call comes before this build, so the app starts without network and
        // must fall back to stored content and show the dialog.
        Screen screen = new Screen(Robolectric.buildActivity(ModuleActivity.class).setup().get());
        String home = server.baseUrl() + "/pages/home";
        AppHarness.settle(15_000, () -> screen.shows(home));
        assertEquals("Showing offline content", screen.offlineMessage());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Not connected", String.valueOf(Shadows.shadowOf(dialog).getTitle()));
        assertEquals("Cancel", String.valueOf(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText()));

        // Counts taken before reconnecting; the checks below compare against them, so only
        // requests made after the reconnect count as a retry.
        long hellos = count(server.requests, "/api/hello");
        long pages = count(server.requests, "/pages/home");
        AppHarness.connectNetwork();
        AppHarness.settle(10_000, () -> count(server.requests, "/pages/home") > pages);
        assertNull(screen.offlineMessage());
        assertTrue(count(server.requests, "/api/hello") > hellos);
        assertTrue(screen.shows(home));
        // The dialog is already dismissed here, yet the Settings click below still goes through
        // its button.
        assertFalse(dialog.isShowing());

        // The dialog's Settings opens the system's network settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets any work the click posted run before the next started intent
        // is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, Shadows.shadowOf(screen.activity).getNextStartedActivity().getAction());
    }

    @Test
    public void restartWithTheSiteDownShowsTheStoredTabs() throws Exception {
        // The network is on from the start, so the first run loads the home page and keeps its
        // content and tabs for the restarted run.
        AppHarness.connectNetwork();
        ActivityController<ModuleActivity> first = Robolectric.buildActivity(ModuleActivity.class).setup();
        String home = server.baseUrl() + "/pages/home";
        AppHarness.settle(15_000, () -> new Screen(first.get()).shows(home));
        // The first activity is torn down and the server closed before the restart, so the second
        // run finds the network up but the site unreachable.
        first.pause().stop().destroy();
        server.close();
        AppHarness.restartProcess();
        AppHarness.connectNetwork();
        Screen screen = new Screen(Robolectric.buildActivity(ModuleActivity.class).setup().get());
        // Waits for both the banner and the end of the splash, which means the stored tabs are
        // shown rather than the start screen.
        AppHarness.settle(10_000, () -> screen.offlineMessage() != null && !screen.splash());
        assertEquals("Showing offline content", screen.offlineMessage());
        assertFalse(screen.splash());
        // The three tab items can only come from what the first run stored, since the site cannot
        // be asked now.
        assertEquals(3, screen.tabs().getMenu().size());

        // The site back, the next retry fetches the page, shown from the cache, again from it: the banner goes.
        server = AppHarness.startSiteServer();
        // Advancing the main looper by the retry interval fires the scheduled offline retry, which
        // now reaches the newly started server.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ContentInitializer.OFFLINE_RETRY_MILLIS));
        AppHarness.settle(10_000, () -> screen.offlineMessage() == null);
        assertNull(screen.offlineMessage());
    }

    @Test
    public void siteDownAtStartIsRetriedUntilItAnswers() throws Exception {
        // The site is closed before the app has ever loaded it, so nothing is stored: the banner
        // shows over the splash instead of over stored tabs.
        server.close();
        AppHarness.connectNetwork();
        Screen screen = new Screen(Robolectric.buildActivity(ModuleActivity.class).setup().get());
        AppHarness.settle(10_000, () -> screen.offlineMessage() != null);
        assertEquals("Showing offline content", screen.offlineMessage());
        assertTrue(screen.splash());

        server = AppHarness.startSiteServer();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ContentInitializer.OFFLINE_RETRY_MILLIS));
        // The home URL is built from the restarted server's base URL, not from the closed one.
        String home = server.baseUrl() + "/pages/home";
        AppHarness.settle(15_000, () -> screen.shows(home));
        assertTrue(screen.shows(home));
        assertNull(screen.offlineMessage());
    }
}
