package toolbar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.InsetsController;
import android.view.InsetsSource;
import android.view.InsetsState;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import au.edu.uow.myuow.R;
import siteserver.SiteServer;
import welbemex.tordelor.AppHarness;
import welbemex.tordelor.activity.ModuleActivity;

/**
 * The main screen as a user meets it, for the navigation tests: ModuleActivity opened from the real
 * app against the stand-in site server, its views found as they show, and the device's parts
 * Robolectric lacks (a web engine that reports the page's title, display frames that run
 * animations, the soft keyboard's insets) played by the test.
 */
public final class MainScreen {
    public final ModuleActivity activity;
    public final View root;

    private MainScreen(ModuleActivity activity) {
        this.activity = activity;
        this.root = activity.getWindow().getDecorView();
    }

    /** Opens the main screen online and waits for the first tab's page. */
    public static MainScreen open() {
        AppHarness.connectNetwork();
        MainScreen screen = new MainScreen(Robolectric.buildActivity(ModuleActivity.class).setup().get());
        screen.awaitPage("/pages/home");
        return screen;
    }

    public androidx.appcompat.widget.Toolbar toolbar() {
        return activity.findViewById(R.id.toolbar);
    }

    public BottomNavigationView bar() {
        return all(root, BottomNavigationView.class).get(0);
    }

    public DrawerLayout drawer() {
        return activity.findViewById(R.id.navigation_drawer);
    }

    public boolean drawerOpen() {
        return drawer().isDrawerOpen(GravityCompat.START);
    }

    public RecyclerView menuList() {
        return all(activity.findViewById(R.id.navigation_menu_container), RecyclerView.class).get(0);
    }

    /** The navigation button of the toolbar (drawer, back), null when it shows none. */
    public View navigationButton() {
        androidx.appcompat.widget.Toolbar toolbar = toolbar();
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof android.widget.ImageButton && child.getVisibility() == View.VISIBLE && toolbar.getNavigationIcon() != null) {
                return child;
            }
        }
        return null;
    }

    /** The shown web view holding a page, or null. */
    public WebView page() {
        for (WebView web : all(root, WebView.class)) {
            if (web.isShown() && Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null) {
                return web;
            }
        }
        return null;
    }

    /** The URL of the page the shown web view holds, or null. */
    public String pageUrl() {
        WebView web = page();
        return web == null ? null : Shadows.shadowOf(web).getLastLoadDataWithBaseURL().baseUrl;
    }

    /** Waits until the shown page is the site's [path], then lets the screen draw. */
    public void awaitPage(String path) {
        String url = "http://localhost:8421" + path;
        AppHarness.settle(15_000, () -> url.equals(pageUrl()));
        frames(600);
        if (!url.equals(pageUrl())) {
            throw new AssertionError("expected page " + url + ", shown " + pageUrl());
        }
    }

    /** Lets [ms] of device time pass, drawing a frame every 16 ms (animations such as the drawer run). */
    public void frames(long ms) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888));
        for (long t = 0; t < ms; t += 16) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** Taps the row showing [text] (its clickable ancestor) under [parent]. */
    public void tapRow(View parent, String text) {
        View view = text(parent, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Opens the drawer with the toolbar's drawer button. */
    public void openDrawer() {
        navigationButton().performClick();
        frames(600);
    }

    /** Taps the toolbar's user-menu button and returns the menu's window once it shows. */
    public PopupWindow openUserMenu() {
        androidx.appcompat.widget.Toolbar toolbar = toolbar();
        PopupWindow before = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHarness.settle(5_000, () -> toolbar.getMenu().size() > 0);
        toolbar.findViewById(toolbar.getMenu().getItem(0).getItemId()).performClick();
        AppHarness.settle(5_000, () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        frames(300);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A copy of the stand-in site's data file, changed by [change], to serve instead. */
    public static Path siteData(Consumer<ObjectNode> change) throws IOException {
        ObjectMapper json = new ObjectMapper();
        ObjectNode site = (ObjectNode) json.readTree(SiteServer.defaultDataFile().toFile());
        change.accept(site);
        Path copy = Files.createTempFile("site", ".json");
        copy.toFile().deleteOnExit();
        json.writeValue(copy.toFile(), site);
        return copy;
    }

    /** The soft keyboard comes up (true) or goes (false): the window's IME insets change. */
    public void keyboard(boolean up) {
        InsetsController controller = root.getViewRootImpl().getInsetsController();
        InsetsState state = new InsetsState(controller.getState(), true);
        InsetsSource ime = state.getOrCreateSource(InsetsSource.ID_IME, WindowInsets.Type.ime());
        ime.setFrame(new Rect(0, root.getHeight() / 2, root.getWidth(), root.getHeight()));
        ime.setVisible(up);
        controller.onStateChanged(state);
        frames(300);
    }

    public static TextView text(View parent, String text) {
        for (TextView view : all(parent, TextView.class)) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("no \"" + text + "\" shown");
    }

    public static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(view, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** A web engine as far as the app listens to it: a loaded page starts, shows and finishes, with its title. */
    @Implements(WebView.class)
    public static class Browser extends ShadowWebView {
        private static final Pattern TITLE = Pattern.compile("<title>(.*?)</title>", Pattern.DOTALL);
        @RealObject
        private WebView web;

        @Implementation
        @Override
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            new Handler(Looper.getMainLooper()).post(() -> {
                WebViewClient client = getWebViewClient();
                if (client != null) {
                    client.onPageStarted(web, baseUrl, null);
                    client.onPageCommitVisible(web, baseUrl);
                    client.onPageFinished(web, baseUrl);
                }
            });
        }

        @Implementation
        @Override
        protected String getTitle() {
            LoadDataWithBaseURL page = getLastLoadDataWithBaseURL();
            Matcher title = page == null ? null : TITLE.matcher(page.data);
            return title != null && title.find() ? title.group(1) : null;
        }
    }
}
