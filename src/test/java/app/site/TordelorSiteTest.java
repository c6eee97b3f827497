/*
 * Starts the app against the site server and checks two things: that the site's identity, theme,
 * menus and API hashes are stored in preferences keyed by the hashes they belong to, and that the
 * theme's colours reach the toolbar, the bottom bar, the menu container and the page background.
 * The second test points a fresh server at a temporary copy of the data file, edits the theme and
 * signs in, then makes the shown page reload. Reloading the home page, with no new hello call,
 * must bring in the new hashes, re-fetch the stale config and menus, and repaint the screen. The
 * finally block then restores a default server.
 */
package app.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.nio.file.Path;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;

import app.api.sequence.GeneralApiResponse;
import au.edu.uow.myuow.R;
import kotlin.Unit;
import welbemex.tordelor.AppHarness;
import welbemex.tordelor.AppTestBase;

/** Job 6: the site state the app keeps, and the site's theme on the screen. */
public class TordelorSiteTest extends AppTestBase {
    /**
     * One mapper parses the JSON strings kept in preferences and in stored responses.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    /**
     * Empties the server's request and device logs before each test, so later checks on
     * server.requests see only this test's traffic.
     */
    @Before
    public void clearServerLogs() {
        SiteTesting.clearLogs(server);
    }

    /**
     * Fails with a ClassCastException, not an assertion mismatch, if the view's background is
     * anything but a plain ColorDrawable.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Depth-first search that returns the view itself or its first BottomNavigationView
     * descendant, or null if there is none. The loop condition checks instanceof on every pass, so
     * a leaf that is not a ViewGroup ends the loop at once.
     */
    private static View bottomBar(View view) {
        if (view instanceof BottomNavigationView) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = bottomBar(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Colours are ARGB ints. The navbar colour must show on both the toolbar and the bottom bar,
     * the navmenu colour on the menu container's first child, and the body colour as the shown
     * WebView's background. For example, the theme's "#1F4E79" becomes 0xFF1F4E79 once the opaque
     * alpha is added.
     */
    private static void assertScreenColours(Activity activity, int navbar, int navmenu, int body) {
        assertEquals(navbar, background(activity.findViewById(R.id.toolbar)));
        assertEquals(navbar, background(bottomBar(activity.findViewById(R.id.bottom_navigation))));
        assertEquals(navmenu, background(((ViewGroup) activity.findViewById(R.id.navigation_menu_container)).getChildAt(0)));
        assertEquals(body, Shadows.shadowOf(SiteTesting.shownWebView(activity)).getBackgroundColor());
    }

    @Test
    public void theSiteStateIsKeptAndItsThemeShows() throws Exception {
        // startApp returns only once the sites and menus answers are stored and a page has loaded,
        // so the stored state read below is present.
        Activity activity = SiteTesting.startApp();

        assertEquals("http://localhost:8421", TordelorSite.baseURL);
        assertEquals("localhost-8421", TordelorSite.siteId);
        assertEquals("Tordelor Demo", TordelorSite.title);
        assertEquals("Tordelor Demo", JSON.readTree(TordelorSite.getPreference("SiteInfo")).get("title").asText());
        // The theme, the menus and the API answers are stored under the hashes they belong to.
        GeneralApiResponse.Loaded hashes = (GeneralApiResponse.Loaded) SiteTesting.storedGeneralResponse();
        // After startup the general response must be Loaded; the cast would fail otherwise.
        assertEquals(hashes.siteConfigApiHash, TordelorSite.siteConfigHash);
        // SiteTheme is a JSON object whose keys are config hashes, so the current theme is looked
        // up under the current config hash.
        JsonNode theme = JSON.readTree(TordelorSite.getPreference("SiteTheme")).get(hashes.siteConfigApiHash);
        assertEquals("#1F4E79", theme.get("navbar_background_color").asText());
        assertEquals("Maps", JSON.readTree(TordelorSite.getPreference("NavigationMenu")).get(hashes.navigationMenuApiHash)
                .at("/sections/0/links/0/title").asText());
        assertEquals(hashes.siteConfigApiHash, JSON.readTree(SiteTesting.stored("siteConfigResponseJson")).get("hash").asText());
        // The menus answer has one hash that joins the navigation and user menu hashes with "/",
        // for example "n1" and "u1" give "n1/u1".
        assertEquals(hashes.navigationMenuApiHash + "/" + hashes.userMenuApiHash,
                JSON.readTree(SiteTesting.stored("menusResponseJson")).get("hash").asText());
        assertEquals(hashes.userMenuApiHash, TordelorSite.userMenuHash);
        // Toolbar and bottom bar in the navbar colour, the menu in its own, pages on the body colour.
        assertScreenColours(activity, 0xFF1F4E79, 0xFFF4F4F4, 0xFFFFFFFF);
    }

    /**
     * The server is swapped for one that reads a temporary copy of the data file, so edits never
     * touch the shipped file. The finally block puts a default server back even when an assertion
     * fails.
     */
    @Test
    public void changedSiteDataReachesTheAppThroughAPagesHashHeaders() throws Exception {
        Path data = SiteTesting.copyOfData();
        server.close();
        server = AppHarness.startSiteServer(data);
        try {
            changeTheSite(data);
        } finally {
            server.close();
            server = AppHarness.startSiteServer();
        }
    }

    private void changeTheSite(Path data) throws Exception {
        Activity activity = SiteTesting.startApp();
        // The startup hashes are kept so the merge can be checked field by field later.
        GeneralApiResponse.Loaded before = (GeneralApiResponse.Loaded) SiteTesting.storedGeneralResponse();

        // The site changes its theme, and the user signs in (in the session the app's pages share).
        SiteTesting.edit(data, "\"navbar_background_color\": \"#1F4E79\"", "\"navbar_background_color\": \"#800\"");
        // edit throws IllegalArgumentException unless the exact text, spacing included, is in the
        // file. "#FF102030" carries its alpha first.
        SiteTesting.edit(data, "\"navmenu_background_color\": \"#F4F4F4\"", "\"navmenu_background_color\": \"#FF102030\"");
        SiteTesting.edit(data, "\"body_background_color\": \"#FFFFFF\"", "\"body_background_color\": \"#FFF8E1\"");
        // signIn sends the app's own cookie, so the session shared by the app's pages becomes
        // signed in.
        SiteTesting.signIn(server.baseUrl(), "demo", "demo");
        // The test fetches hello itself, with the same cookie and device id, to learn which hashes
        // the app should end up with.
        JsonNode site = SiteTesting.ask(server.baseUrl() + "/api/hello?_renvitro_lat=@&_renvitro_lon=@");
        String siteConfigHash = site.get("siteConfigApiHash").asText();
        // If the hash were unchanged, the wait below would pass at once without the app doing
        // anything.
        assertFalse(siteConfigHash.equals(before.siteConfigApiHash));
        // Cleared after the test's own hello call, so the later no-hello check sees only the app's
        // requests.
        server.requests.clear();

        // The page on screen reloads: its headers carry the new menu and config hashes.
        graph().refreshRequests.tryEmit(Unit.INSTANCE);
        // Waits up to 10 s for both the new config hash and the signed-in user menu, because the
        // two may arrive at different times.
        AppHarness.settle(10_000, () -> siteConfigHash.equals(TordelorSite.siteConfigHash)
                && graph().getContentSession().content.getUserMenu().getValue().displayName.equals("Demo User"));

        // Merged into the general response: hello and messaging hashes kept, the others replaced; stored.
        GeneralApiResponse merged = new GeneralApiResponse.Loaded(before.helloApiHash, site.get("navigationMenuApiHash").asText(),
                site.get("userMenuApiHash").asText(), siteConfigHash, before.messagingApiHash);
        // The expected merge keeps the hello and messaging hashes from before and takes the
        // navigation menu, user menu and config hashes from the site.
        assertEquals(merged, graph().getContentSession().getGeneralApiResponse().getValue());
        assertEquals(merged, SiteTesting.storedGeneralResponse());
        assertTrue(server.requests.contains("GET /pages/home"));
        // No hello call was made, so the new hashes came from reloading the page alone.
        assertFalse(server.requests.stream().anyMatch(request -> request.startsWith("GET /api/hello")));
        // The stale config and menus were fetched again: the new theme is stored and shows.
        assertEquals("#800", JSON.readTree(TordelorSite.getPreference("SiteTheme")).get(siteConfigHash).get("navbar_background_color").asText());
        assertEquals("Demo User", graph().getContentSession().content.getUserMenu().getValue().displayName);
        // "#800" is the three-digit form: each digit is doubled (8→88, 0→00, 0→00), giving 880000,
        // then opaque alpha, so 0xFF880000.
        assertScreenColours(activity, 0xFF880000, 0xFF102030, 0xFFFFF8E1);
    }
}
