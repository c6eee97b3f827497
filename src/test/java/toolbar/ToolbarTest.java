package toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;

import com.google.android.material.badge.BadgeDrawable;

import org.junit.Test;
import org.robolectric.annotation.Config;

import au.edu.uow.myuow.R;
import welbemex.tordelor.AppTestBase;

/** Job 9: the main screen's toolbar, against the stand-in site (signed out as "Guest", two unread messages). */
@Config(shadows = MainScreen.Browser.class)
public class ToolbarTest extends AppTestBase {

    /**
     * The page's title; the drawer button at a tab's first page, back one page deeper (a tap pops); the
     * user-menu button named after the user, with the unread count.
     */
    @Test
    public void titleNavigationButtonAndUserButton() {
        MainScreen screen = MainScreen.open();
        Toolbar toolbar = screen.toolbar();
        assertEquals("Welcome", toolbar.getTitle());
        assertEquals(app().getString(R.string.open_drawer), toolbar.getNavigationContentDescription());

        assertEquals(1, toolbar.getMenu().size());
        MenuItem user = toolbar.getMenu().getItem(0);
        assertEquals("Guest", user.getTitle());
        assertNotNull(user.getIcon());
        BadgeDrawable badge = ((SparseArray<BadgeDrawable>) toolbar.getTag(R.id.user_menu_badge_drawable)).get(user.getItemId());
        assertEquals(2, badge.getNumber());

        screen.openDrawer();
        screen.tapRow(screen.menuList(), "Maps");
        screen.awaitPage("/pages/maps");
        assertEquals("Maps", toolbar.getTitle());
        assertEquals(app().getString(R.string.browser_back), toolbar.getNavigationContentDescription());

        screen.navigationButton().performClick();
        screen.awaitPage("/pages/home");
        assertEquals("Welcome", toolbar.getTitle());
        assertEquals(app().getString(R.string.open_drawer), toolbar.getNavigationContentDescription());
    }

    /** While the drawer is open the button closes it; closed again on a deeper page, the button is back again. */
    @Test
    public void backStaysWhenTheDrawerOpensAndClosesOnADeeperPage() {
        MainScreen screen = MainScreen.open();
        screen.openDrawer();
        screen.tapRow(screen.menuList(), "Library");
        screen.awaitPage("/pages/library");
        Toolbar toolbar = screen.toolbar();

        screen.drawer().openDrawer(GravityCompat.START);
        screen.frames(600);
        assertEquals(app().getString(R.string.close_drawer), toolbar.getNavigationContentDescription());
        screen.navigationButton().performClick();
        screen.frames(600);
        assertFalse(screen.drawerOpen());
        assertEquals(app().getString(R.string.browser_back), toolbar.getNavigationContentDescription());
        assertEquals("http://localhost:8421/pages/library", screen.pageUrl());
    }
}
