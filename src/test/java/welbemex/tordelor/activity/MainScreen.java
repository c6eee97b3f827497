package welbemex.tordelor.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import welbemex.tordelor.AppHarness;

/** The main screen as a user sees it: open it, read the page shown, tap a link in it. */
public final class MainScreen {
    private MainScreen() {
    }

    /** Opens ModuleActivity online and waits for the first tab's page. */
    public static ModuleActivity open() {
        AppHarness.connectNetwork();
        ModuleActivity activity = Robolectric.buildActivity(ModuleActivity.class).setup().get();
        AppHarness.settle(15_000, () -> shownUrl(activity) != null);
        return activity;
    }

    /** The base URL of the page in the visible web view, null while none shows. */
    public static String shownUrl(android.app.Activity activity) {
        WebView view = shownWebView(activity.getWindow().getDecorView());
        ShadowWebView.LoadDataWithBaseURL page = view == null ? null : Shadows.shadowOf(view).getLastLoadDataWithBaseURL();
        return page == null ? null : page.baseUrl;
    }

    /** Starts an activity of [type] with [intent]; it finishes, and the main-screen intent it opened is returned. */
    static android.content.Intent forwardedToMainScreen(Class<? extends android.app.Activity> type, android.content.Intent intent) {
        android.app.Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        org.junit.Assert.assertTrue(activity.isFinishing());
        android.content.Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        org.junit.Assert.assertEquals(ModuleActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Waits until the visible page is [url]; returns the page shown then. */
    public static String awaitPage(android.app.Activity activity, String url) {
        AppHarness.settle(10_000, () -> url.equals(shownUrl(activity)));
        return shownUrl(activity);
    }

    /** Taps a link to [url] in the visible page: what the web view asks its client. */
    public static boolean tapLink(android.app.Activity activity, String url) {
        WebView view = shownWebView(activity.getWindow().getDecorView());
        boolean overridden = Shadows.shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, app.webview.PageDriver.request(url, "GET", Collections.emptyMap()));
        AppHarness.settle(300, () -> false);
        return overridden;
    }

    /** The web view of the tab on screen. */
    public static WebView shownWebView(android.app.Activity activity) {
        return shownWebView(activity.getWindow().getDecorView());
    }

    private static WebView shownWebView(View view) {
        if (view instanceof WebView && view.isShown()) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = shownWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
