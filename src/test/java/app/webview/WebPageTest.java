package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import au.edu.uow.myuow.R;
import toolbar.MainScreen;
import welbemex.tordelor.AppHarness;
import welbemex.tordelor.AppTestBase;

/** Job 12: links in pages, the tab's back stack, page titles, replayed form posts, page events, refresh and update messages. */
@Config(shadows = PageDriver.TitledWebView.class)
public class WebPageTest extends AppTestBase {
    private static final String SITE = "http://localhost:8421";
    private static Path data;

    /** The site lets the app show its pages from a cache for five minutes. */
    @BeforeClass
    public static void serveCachedPages() throws Exception {
        server.close();
        data = MainScreen.siteData(site -> site.put("pageMaxAgeSeconds", 300));
        server = AppHarness.startSiteServer(data);
    }

    @Test
    public void linksTitlesFormPostsAndBack() throws Exception {
        PageDriver app = PageDriver.open(server);
        assertEquals(SITE + "/pages/home", app.page());

        // The page's title goes to the toolbar once the WebView shows it.
        app.show(SITE + "/pages/home");
        Toolbar toolbar = app.activity.findViewById(R.id.toolbar);
        assertEquals("Welcome", String.valueOf(toolbar.getTitle()));
        // The intercept script went into the site's page.
        assertTrue(Shadows.shadowOf(app.webView()).getJavascriptInterface("interception") != null);

        // A link to another page of the site loads in the same WebView (its own history).
        assertFalse(app.tap(SITE + "/pages/news"));
        assertEquals(1, app.depth());

        // A form post: the app sends it itself and shows the answer as a new entry of the tab.
        int from = server.requests.size();
        assertNotNull(app.submit(SITE + "/login", "{\"username\":\"demo\",\"password\":\"demo\"}",
                "application/x-www-form-urlencoded"));
        app.settle(5_000, () -> app.html().contains("Signed in"));
        assertTrue(app.html(), app.html().contains("Signed in as Demo User"));
        assertEquals("POST /login", app.requestsSince(from).get(0));
        assertEquals(2, app.depth());

        // Back goes to the page the form was on.
        app.activity.getOnBackPressedDispatcher().onBackPressed();
        app.settle(3_000, () -> app.depth() == 1);
        assertEquals(1, app.depth());
        assertEquals(SITE + "/pages/home", app.page());
    }

    @Test
    public void pageEventsRefreshAndUpdateMessage() throws Exception {
        PageDriver app = PageDriver.open(server);

        // The app going to the background and back tells the page (pagehide / pageshow).
        app.controller.pause().stop();
        app.settle(1_000, () -> false);
        assertTrue(Shadows.shadowOf(app.webView()).getLastEvaluatedJavascript().contains("'pagehide'"));
        app.controller.restart().resume();
        app.settle(1_000, () -> false);
        assertTrue(Shadows.shadowOf(app.webView()).getLastEvaluatedJavascript().contains("'pageshow'"));

        // The site's page changes. Pull to refresh (the home page allows it) shows the page again, in place,
        // from the cache: it is fetched again, and as it differs the user is told; Reload shows the new one.
        Files.writeString(data, Files.readString(data).replace("home page.", "home page, updated."));
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) app.webView().getParent();
        assertTrue(refresh.isEnabled());
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        int from = server.requests.size();
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        app.settle(5_000, () -> app.texts().contains("This page has been updated"));
        assertTrue(app.requestsSince(from).toString(), app.requestsSince(from).contains("GET /pages/home"));
        assertTrue(app.texts(), app.texts().contains("[This page has been updated][Reload]"));
        assertFalse(app.html().contains("updated"));
        assertEquals(1, app.depth());
        findText(app.activity.getWindow().getDecorView(), "Reload").performClick();
        app.settle(5_000, () -> app.html().contains("home page, updated."));
        assertTrue(app.html(), app.html().contains("home page, updated."));
        assertEquals(1, app.depth());
    }

    private static android.view.View findText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
