package bottomnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import toolbar.MainScreen;
import welbemex.tordelor.AppTestBase;

/** Job 8: the bottom navigation of the main screen, against the stand-in site (three tabs, two unread messages). */
@Config(shadows = MainScreen.Browser.class)
public class BottomNavigationTest extends AppTestBase {

    /** A tab per site tab with its title and icon, the first selected; a tap selects a tab and shows its page; colours from the theme. */
    @Test
    public void tabsFromTheSiteSelectAndShowTheirPages() {
        MainScreen screen = MainScreen.open();
        BottomNavigationView bar = screen.bar();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(3, bar.getMenu().size());
        assertEquals("Home", bar.getMenu().getItem(0).getTitle());
        assertEquals("Messages", bar.getMenu().getItem(2).getTitle());
        assertNotNull(bar.getMenu().getItem(1).getIcon());
        assertEquals(0, bar.getSelectedItemId());

        // Only the messaging tab shows the unread count: filled with the bar's text colour, the
        // count in the menu's selected-link colour.
        assertNull(bar.getBadge(0));
        assertNull(bar.getBadge(1));
        BadgeDrawable badge = bar.getBadge(2);
        assertTrue(badge.isVisible());
        assertEquals(2, badge.getNumber());
        assertEquals(0xFFFFFFFF, badge.getBackgroundColor());
        assertEquals(0xFFC05000, badge.getBadgeTextColor());

        // Bar colours from the theme: background, selected white, unselected dimmed.
        assertEquals(0xFF1F4E79, ((ColorDrawable) bar.getBackground()).getColor());
        ColorStateList text = bar.getItemTextColor();
        assertEquals(0xFFFFFFFF, text.getColorForState(new int[]{android.R.attr.state_checked}, 0));
        assertEquals(0x99FFFFFF, text.getDefaultColor());

        bar.findViewById(1).performClick();
        screen.awaitPage("/pages/news");
        assertEquals(1, bar.getSelectedItemId());
    }

    /**
     * Each tab keeps its pages; a tap on the shown tab goes back to its first page, and at its first page
     * scrolls that page to the top.
     */
    @Test
    public void tapOnTheShownTabGoesToItsRootThenToTheTop() {
        MainScreen screen = MainScreen.open();
        screen.openDrawer();
        screen.tapRow(screen.menuList(), "Library");
        screen.awaitPage("/pages/library");
        screen.bar().findViewById(1).performClick();
        screen.awaitPage("/pages/news");
        screen.bar().findViewById(0).performClick();
        screen.awaitPage("/pages/library");

        screen.bar().findViewById(0).performClick();
        screen.awaitPage("/pages/home");

        WebView page = screen.page();
        page.scrollTo(0, 400);
        screen.frames(100);
        screen.bar().findViewById(0).performClick();
        screen.frames(300);
        assertEquals(0, page.getScrollY());
        assertEquals("http://localhost:8421/pages/home", screen.pageUrl());
    }

    /** The bar makes room for the soft keyboard: hidden while it is up, back when it goes. */
    @Test
    public void hiddenWhileTheKeyboardIsUp() {
        MainScreen screen = MainScreen.open();
        screen.keyboard(true);
        assertEquals(View.GONE, screen.bar().getVisibility());
        screen.keyboard(false);
        assertEquals(View.VISIBLE, screen.bar().getVisibility());
    }
}
