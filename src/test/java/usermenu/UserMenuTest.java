package usermenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.site.SiteTesting;
import app.webview.PageDriver;
import navigation.ContentPresenter;
import toolbar.MainScreen;
import welbemex.tordelor.AppHarness;
import welbemex.tordelor.AppTestBase;
import welbemex.tordelor.activity.SettingsActivity;

/** Job 11: the user menu, against the stand-in site signed out (sign in, settings) with a second section "More" (Maps). */
@Config(shadows = MainScreen.Browser.class)
public class UserMenuTest extends AppTestBase {

    @BeforeClass
    public static void serveMenuWithAnActionLink() throws IOException {
        server.close();
        server = AppHarness.startSiteServer(MainScreen.siteData(site -> {
            ArrayNode sections = (ArrayNode) site.path("userMenu").path("signedOut").path("sections");
            ObjectNode more = sections.addObject().put("title", "More");
            more.putArray("links").addObject().put("id", "maps").put("title", "Maps").put("linkUrl", "/pages/maps");
        }));
    }

    /** The toolbar's user button opens the menu under the toolbar: its links, section headings, the close row; Close dismisses it. */
    @Test
    public void userButtonOpensTheMenu() {
        MainScreen screen = MainScreen.open();
        PopupWindow menu = screen.openUserMenu();
        assertTrue(menu.isShowing());
        List<String> rows = new ArrayList<>();
        for (TextView text : MainScreen.all(menu.getContentView(), TextView.class)) {
            if (text.isShown()) {
                rows.add(text.getText().toString());
            }
        }
        assertEquals("[Sign in, Settings, More, Maps, Close]", rows.toString());

        screen.tapRow(menu.getContentView(), "Close");
        screen.frames(100);
        assertFalse(menu.isShowing());
    }

    /** A link closes the menu and goes by its id: another id opens in the tab, a login id in the sign-in view, a settings id the settings screen. */
    @Test
    public void linksGoWhereTheirIdSays() {
        MainScreen screen = MainScreen.open();
        PopupWindow menu = screen.openUserMenu();
        screen.tapRow(menu.getContentView(), "Maps");
        screen.frames(100);
        assertFalse(menu.isShowing());
        screen.awaitPage("/pages/maps");

        screen.tapRow(screen.openUserMenu().getContentView(), "Sign in");
        screen.frames(300);
        ContentPresenter login = graph().getContentInitializer().loginContentPresenter;
        assertNotNull(login.modalFragment);
        assertEquals("http://localhost:8421/login?_kgologin_action=login&_kgologin_return=tordelor%3A%2F%2Fkgologin_return",
                Shadows.shadowOf((WebView) login.activeView).getLastLoadedUrl());
        login.dismiss();
        screen.frames(300);

        screen.tapRow(screen.openUserMenu().getContentView(), "Settings");
        AppHarness.settle(3_000, () -> Shadows.shadowOf(screen.activity).peekNextStartedActivity() != null);
        Intent started = Shadows.shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started == null ? null : started.getComponent().getClassName());
    }

    /** In the sign-in view a wrong password leaves the form; the site's return after the right one closes the view, the user button shows the user; sign-out returns alike. */
    @Test
    public void signInViewClosesOnTheSitesReturn() throws IOException {
        MainScreen screen = MainScreen.open();
        screen.tapRow(screen.openUserMenu().getContentView(), "Sign in");
        screen.frames(300);
        ContentPresenter login = graph().getContentInitializer().loginContentPresenter;
        WebView view = (WebView) login.activeView;
        String form = Shadows.shadowOf(view).getLastLoadedUrl();

        // The web engine sends the form and follows where the site sends it.
        assertNull(SiteTesting.submit(form, "username=demo&password=wrong"));
        String back = SiteTesting.submit(form, "username=demo&password=demo");
        assertTrue(Shadows.shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, PageDriver.request(back, "GET", new HashMap<>())));
        AppHarness.settle(5_000, () -> "Demo User".contentEquals(screen.toolbar().getMenu().getItem(0).getTitle()));
        assertEquals("Demo User", String.valueOf(screen.toolbar().getMenu().getItem(0).getTitle()));
        assertNull(login.modalFragment);

        // Sign out goes the same way: the site's return closes the view, the user button shows the guest.
        screen.tapRow(screen.openUserMenu().getContentView(), "Sign out");
        screen.frames(300);
        view = (WebView) login.activeView;
        back = SiteTesting.submit(Shadows.shadowOf(view).getLastLoadedUrl(), null);
        assertTrue(Shadows.shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, PageDriver.request(back, "GET", new HashMap<>())));
        AppHarness.settle(5_000, () -> "Guest".contentEquals(screen.toolbar().getMenu().getItem(0).getTitle()));
        assertEquals("Guest", String.valueOf(screen.toolbar().getMenu().getItem(0).getTitle()));
        assertNull(login.modalFragment);
    }
}
