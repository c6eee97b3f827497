/*
 * Checks the main screen's drawer menu against site data in which the first link of the first
 * section is given an icon URL. MainScreen opens the app and the drawer and finds rows in the menu
 * RecyclerView by their text. The tests read the rows, then tap a link, run a search or click the
 * footer, and wait for the resulting page while checking that the drawer closed. The class-level
 * setup replaces the shared server before any test runs, so both tests see the edited menu.
 */
package app.content.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.Config;

import au.edu.uow.myuow.R;
import toolbar.MainScreen;
import welbemex.tordelor.AppHarness;
import welbemex.tordelor.AppTestBase;

/** Job 10: the navigation menu (drawer) of the main screen, against the stand-in site's menu (its Maps link with an icon). */
@Config(shadows = MainScreen.Browser.class)
public class NavigationMenuTest extends AppTestBase {

    @BeforeClass
    public static void serveMenuWithIcon() throws IOException {
        // The default server is replaced by one whose menu data gets an iconUrl on the first link
        // of the first section; the checks below expect that icon on Maps and not on Library.
        server.close();
        server = AppHarness.startSiteServer(MainScreen.siteData(site -> ((ObjectNode) site.path("navigationMenu")
                .path("sections").path(0).path("links").path(0)).put("iconUrl", "/images/maps.png")));
    }

    /**
     * The toolbar's drawer button opens the site's menu: search field, section headings, links with
     * subtitle (and icon), the HTML footer; a link opens its page in the tab and closes the drawer.
     */
    @Test
    public void drawerShowsTheSiteMenuAndOpensItsLinks() {
        MainScreen screen = MainScreen.open();
        screen.openDrawer();
        assertTrue(screen.drawerOpen());
        RecyclerView list = screen.menuList();
        assertEquals("Search", MainScreen.all(list, SearchView.class).get(0).getQueryHint());
        List<String> texts = new ArrayList<>();
        for (TextView text : MainScreen.all(list, TextView.class)) {
            // Only shown, non-empty texts are kept, so empty or hidden TextViews inside rows do
            // not shift the eight expected entries.
            if (text.isShown() && text.getText().length() > 0) {
                texts.add(text.getText().toString());
            }
        }
        assertEquals("[Campus, Maps, Buildings and parking, Library, Opening hours, App, Reset app, Forget this site's data]",
                texts.subList(0, 8).toString());
        // The icon is found by walking up from the title text; see icon below.
        assertEquals(View.VISIBLE, icon(list, "Maps").getVisibility());
        assertEquals(View.GONE, icon(list, "Library").getVisibility());

        // The footer is the last adapter item. Scrolling there and running frames makes the list
        // bind it, so its TextView exists to be found.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        screen.frames(100);
        TextView footer = MainScreen.text(list, "Tordelor demo site");
        // The footer's HTML must give exactly one StyleSpan, that is one bold or italic run.
        assertEquals(1, ((Spanned) footer.getText()).getSpans(0, footer.length(), StyleSpan.class).length);

        screen.tapRow(list, "Library");
        screen.awaitPage("/pages/library");
        assertFalse(screen.drawerOpen());
    }

    /** A search from the menu opens the site's search URL with the query; the footer opens its link. */
    @Test
    public void searchAndFooterOpenTheirUrls() {
        MainScreen screen = MainScreen.open();
        screen.openDrawer();
        MainScreen.all(screen.menuList(), SearchView.class).get(0).setQuery("bus stop", true);
        screen.awaitPage("/search?q=bus%20stop");
        assertFalse(screen.drawerOpen());

        // This time the drawer is opened directly on the DrawerLayout, and the frames call gives
        // the opening time to finish before the list is read.
        screen.drawer().openDrawer(GravityCompat.START);
        screen.frames(600);
        RecyclerView list = screen.menuList();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        screen.frames(100);
        MainScreen.text(list, "Tordelor demo site").performClick();
        screen.awaitPage("/pages/home");
        assertFalse(screen.drawerOpen());
    }

    /**
     * Climbs from the title TextView through its parents until one contains the icon view, then
     * returns that view. A row keeps the icon view even without an icon, which is why Library is
     * checked as GONE rather than absent.
     */
    private static View icon(View list, String title) {
        View row = MainScreen.text(list, title);
        while (row.findViewById(R.id.user_menu_section_link_icon) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.user_menu_section_link_icon);
    }
}
