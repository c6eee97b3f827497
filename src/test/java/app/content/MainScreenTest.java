/*
 * Checks the main screen against the default site server. A launched ModuleActivity first shows
 * the splash, then tab 0's home page. Tapping tab 1 shows the news page and makes that tab the
 * active pipeline. A second test queues a content request before any tab pipelines exist and
 * expects it to open once the site's tabs arrive. Expected page HTML is read from the server's own
 * default data file, so shown pages are compared with what the server serves.
 */
package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.robolectric.Robolectric;

import siteserver.SiteServer;
import welbemex.tordelor.AppHarness;
import welbemex.tordelor.AppTestBase;
import welbemex.tordelor.activity.ModuleActivity;

/** Job 2: the main screen shows the splash, then the site's tabs, each with its page from the site. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void splashThenEachTabShowsItsPageFromTheSite() throws Exception {
        // The "pages" node holds each page's html under its name, read below by JSON pointer such
        // as "/home/html".
        JsonNode pages = new ObjectMapper().readTree(SiteServer.defaultDataFile().toFile()).get("pages");
        AppHarness.connectNetwork();
        Screen screen = new Screen(Robolectric.buildActivity(ModuleActivity.class).setup().get());
        // The splash must be up right after setup, before the site has answered.
        assertTrue(screen.splash());

        String home = server.baseUrl() + "/pages/home";
        AppHarness.settle(15_000, () -> screen.shows(home));
        assertEquals(home, screen.page().baseUrl);
        // The shown data only has to contain the page's html, not equal it.
        assertTrue(screen.page().data.contains(pages.at("/home/html").asText()));
        assertFalse(screen.splash());

        screen.tapTab(1);
        String news = server.baseUrl() + "/pages/news";
        AppHarness.settle(10_000, () -> screen.shows(news));
        assertEquals(news, screen.page().baseUrl);
        assertTrue(screen.page().data.contains(pages.at("/news/html").asText()));
        // Index 1 is the tapped second tab, now the active pipeline.
        assertEquals(1, graph().getContentRequestPipeline().state.getValue().activePipelineIndex);
    }

    /** A page asked for before the site's tabs exist opens in the active (first) tab once they do. */
    @Test
    public void requestMadeBeforeTheTabsOpensOnceTheyExist() {
        AppHarness.connectNetwork();
        TabPipelines tabPipelines = graph().getContentRequestPipeline();
        // The precondition is that no tab pipelines exist yet, so the request has no tab to land
        // in.
        assertTrue(tabPipelines.state.getValue().pipelines.isEmpty());
        String library = server.baseUrl() + "/pages/library";
        // The request is queued before the activity is built, and is expected to land in the first
        // tab once it exists.
        TabPipelines.addContentRequest(tabPipelines, ContentRequest.Companion.fromUrl(library));
        Screen screen = new Screen(Robolectric.buildActivity(ModuleActivity.class).setup().get());
        AppHarness.settle(15_000, () -> screen.shows(library));
        assertEquals(library, screen.page().baseUrl);
    }
}
