/*
 * Drives site switching and reset through links tapped on the main screen, then checks the app's
 * session, stored responses and site globals. Each test starts the app with SiteTesting, acts
 * through MainScreen.tapLink, and waits with AppHarness.settle until the server logs show the
 * expected requests. Logs are cleared before each test so that requests from earlier tests cannot
 * satisfy those waits. State is read back through graph(), the session's flows and the static
 * TordelorSite fields.
 */
package app.dependencies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import java.nio.file.Path;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import app.api.sequence.ApiSequencer;
import app.api.sequence.SessionInfo;
import app.config.KgoUrlConfig;
import app.site.SiteRequestRepository;
import app.site.SiteTesting;
import app.site.TordelorSite;
import network.LoadState;
import siteserver.SiteServer;
import welbemex.tordelor.AppHarness;
import welbemex.tordelor.AppTestBase;

/** Job 7: switching the app to another site, and resetting it. */
public class SiteSwitchTest extends AppTestBase {

    @Before
    public void clearServerLogs() {
        SiteTesting.clearLogs(server);
    }

    /**
     * Signed in only when the session info, its login info and the loggedIn flag are all present
     * and set; a null anywhere counts as signed out.
     */
    private static boolean signedIn() {
        SessionInfo state = graph().getContentSession().sessionInfoFlow.getValue();
        return state != null && state.loginInfo != null && state.loginInfo.loggedIn;
    }

    private static boolean asked(List<String> requests, String prefix) {
        // Streams while holding the list's own lock, so the scan does not interleave with any code
        // that adds under that lock.
        synchronized (requests) {
            return requests.stream().anyMatch(request -> request.startsWith(prefix));
        }
    }

    @Test
    public void resetLinkForgetsTheSiteAndTheSessionAndANewHelloFollows() throws Exception {
        Activity activity = SiteTesting.startApp();
        SiteTesting.signIn(server.baseUrl(), "demo", "demo");
        // Requests a hello after signing in; the wait below ends once the session reports being
        // logged in.
        graph().requestHello(true);
        AppHarness.settle(10_000, SiteSwitchTest::signedIn);
        assertTrue(signedIn());
        String session = SiteTesting.cookie(server.baseUrl());
        // Cleared so the checks after the reset see only requests the reset caused.
        server.requests.clear();

        assertTrue(welbemex.tordelor.activity.MainScreen.tapLink(activity, "kgonative://resetserver"));
        // The wait needs the menus request, the stored menus response and a user menu in the
        // session, so all of the reset's work has reached the app before the asserts run.
        AppHarness.settle(15_000, () -> asked(server.requests, "GET /api/menus") && SiteTesting.stored("menusResponseJson") != null
                && graph().getContentSession().content.getUserMenu().getValue() != null);

        // Cookies gone: the site sees a new session, signed out.
        assertNotEquals(session, SiteTesting.cookie(server.baseUrl()));
        assertFalse(signedIn());
        assertEquals("Guest", graph().getContentSession().content.getUserMenu().getValue().displayName);
        // The stored answers were dropped: a new hello, and config and menus fetched again though unchanged.
        assertTrue(asked(server.requests, "GET /api/hello"));
        assertTrue(asked(server.requests, "GET /api/siteconfig"));
        // The site URL itself is kept through the reset.
        assertEquals("http://localhost:8421", TordelorSite.baseURL);
    }

    @Test
    public void appLinkSwitchesOnlyToASiteThatAnswers() throws Exception {
        Activity activity = SiteTesting.startApp();
        // The app's own link scheme plus "://app/?url=", to which each target site URL is appended
        // encoded.
        String app = KgoUrlConfig.getAppUrl.invoke() + "://app/?url=";
        ApiSequencer session = graph().getContentSession();

        // A site out of reach, then a server that is no site: the app stays, and is not offline.
        SiteServer gone = SiteServer.start(SiteServer.defaultDataFile(), 0);
        gone.close();
        assertTrue(welbemex.tordelor.activity.MainScreen.tapLink(activity, app + Uri.encode(gone.baseUrl())));
        // A URL on the current server that is not a site root; the app asks it for
        // /pages/api/sites, which is the request the wait below looks for.
        assertTrue(welbemex.tordelor.activity.MainScreen.tapLink(activity, app + Uri.encode(server.baseUrl() + "/pages")));
        AppHarness.settle(5_000, () -> asked(server.requests, "GET /pages/api/sites"));
        // Extra time after that request, with a condition that never holds, so that a late switch
        // would show up in the asserts.
        AppHarness.settle(300, () -> false);
        assertEquals("http://localhost:8421", TordelorSite.baseURL);
        assertEquals("Tordelor Demo", TordelorSite.title);
        assertEquals(LoadState.Connected.INSTANCE, graph().getNetworkStatusFlow().getValue());

        // A site that answers: the app switches to it and loads its hello, theme and menus.
        Path data = SiteTesting.copyOfData();
        // The copied data gets another site id and title, so the switch can be told apart from the
        // current site.
        SiteTesting.edit(data, "\"siteId\": \"demo\"", "\"siteId\": \"other\"");
        SiteTesting.edit(data, "\"title\": \"Tordelor Demo\"", "\"title\": \"Other Site\"");
        server.requests.clear();
        try (SiteServer other = SiteServer.start(data, 0)) {
            assertTrue(welbemex.tordelor.activity.MainScreen.tapLink(activity, app + Uri.encode(other.baseUrl())));
            AppHarness.settle(10_000, () -> "other".equals(session.pipelineResult.getValue() == null ? null : session.pipelineResult.getValue().siteId)
                    && asked(other.requests, "GET /api/menus"));
            // The first request the new server sees is the sites check, before any other api call.
            assertEquals("GET /api/sites", other.requests.get(0));
            assertEquals(other.baseUrl(), TordelorSite.baseURL);
            assertEquals("Other Site", TordelorSite.title);
            assertEquals(other.baseUrl(), graph().siteRequestRepository.getValue().preferences.getString(SiteRequestRepository.KEY_SITE_URL, null));
            assertTrue(SiteTesting.stored("sitesResponseJson").contains("\\\"currentSiteId\\\":\\\"other\\\""));
            assertTrue(asked(other.requests, "GET /api/siteconfig"));
            // No /api/ request reaches the old server after the switch; its log was cleared just
            // before the switch.
            assertFalse(asked(server.requests, "GET /api/"));
        }
    }
}
