/*
 * Checks that signing in on a site with tracking enabled logs the login analytics event. Class
 * setup swaps the shared server for one whose site data turns tracking on. The test then records
 * Timber messages, posts the login form through a page driver and replays the login return intent
 * into LoginActivity. It waits for the event to be logged and checks its exact text.
 */
package app.analytics;

import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import android.content.Intent;
import android.net.Uri;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.webview.PageDriver;
import timber.log.Timber;
import toolbar.MainScreen;
import welbemex.tordelor.AppHarness;
import welbemex.tordelor.AppTestBase;
import welbemex.tordelor.activity.LoginActivity;

/** Job 16: a sign-in on a site that tracks sends the login analytics event (the site's label, internal). */
public class AuthAnalyticsTest extends AppTestBase {

    @BeforeClass
    public static void serveATrackingSite() throws IOException {
        // The base class's server is closed first, so that only the tracking-enabled server
        // answers from here on.
        server.close();
        server = AppHarness.startSiteServer(MainScreen.siteData(site -> site.put("trackingEnabled", true)));
    }

    @Test
    public void signInSendsTheLoginEvent() throws Exception {
        List<String> log = new CopyOnWriteArrayList<>();
        // Every logged message is recorded, and a copy-on-write list lets messages be added while
        // the waits below read it.
        Timber.Forest.plant(new Timber.DebugTree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                log.add(message);
            }
        });
        PageDriver app = PageDriver.open(server);
        app.submit("http://localhost:8421/login", "{\"username\":\"demo\",\"password\":\"demo\"}",
                "application/x-www-form-urlencoded");
        // Waits up to 5 seconds until the page reports "Signed in".
        app.settle(5_000, () -> app.html().contains("Signed in"));

        // The login returns to the app, which asks the site again; its hello reports the sign-in.
        Robolectric.buildActivity(LoginActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("tordelor://kgologin_return?_kgologin_result=login"))).setup();
        // The wait only needs some line starting with the event name.
        app.settle(5_000, () -> log.stream().anyMatch(line -> line.startsWith("analytics Login")));
        // The assertion pins the exact label and destination, and prints the whole log if it
        // fails.
        assertTrue(log.toString(), log.contains("analytics Login {label=Tordelor Demo, destination=internal}"));
    }
}
