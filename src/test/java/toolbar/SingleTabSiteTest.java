package toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.core.view.GravityCompat;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.Config;

import au.edu.uow.myuow.R;
import welbemex.tordelor.AppHarness;
import welbemex.tordelor.AppTestBase;

/** Jobs 8 and 9 on a site with one tab whose config hides the toolbar and names a toolbar image. */
@Config(shadows = MainScreen.Browser.class)
public class SingleTabSiteTest extends AppTestBase {

    @BeforeClass
    public static void serveOneTabSite() throws IOException {
        server.close();
        server = AppHarness.startSiteServer(MainScreen.siteData(site -> {
            site.withArray("tabs").remove(2);
            site.withArray("tabs").remove(1);
            site.putObject("toolbar").put("visible", false).put("imageUrl", "/images/logo.png");
        }));
    }

    /**
     * No bottom bar with one tab; the toolbar hidden at the tab's first page and shown deeper (with back,
     * which returns), carrying the site's image.
     */
    @Test
    public void oneTabHidesTheBarAndTheToolbarAtItsFirstPage() {
        MainScreen screen = MainScreen.open();
        assertEquals(View.GONE, screen.bar().getVisibility());
        assertFalse(screen.toolbar().isShown());

        screen.drawer().openDrawer(GravityCompat.START);
        screen.frames(600);
        screen.tapRow(screen.menuList(), "Maps");
        screen.awaitPage("/pages/maps");
        assertTrue(screen.toolbar().isShown());
        assertEquals(app().getString(R.string.browser_back), screen.toolbar().getNavigationContentDescription());
        assertEquals(View.VISIBLE, screen.activity.findViewById(R.id.toolbar_image).getVisibility());
        AppHarness.settle(3_000, () -> server.requests.stream().anyMatch(r -> r.contains("/images/logo.png")));
        assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.contains("/images/logo.png")));

        screen.navigationButton().performClick();
        screen.awaitPage("/pages/home");
        assertFalse(screen.toolbar().isShown());
    }
}
