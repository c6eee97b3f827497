/*
 * Opens the app on the site, taps a link whose query routes it to the internal browser, then
 * drives the browser's control bar. PageDriver opens the app and shows pages. The WebView's
 * Robolectric shadow supplies the history flag and counts goBack and reload calls. The next
 * started intent shows which URL the open-externally button passes on.
 */
package app.content.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import app.webview.PageDriver;
import au.edu.uow.myuow.R;
import welbemex.tordelor.AppTestBase;

/** Job 14: the internal browser's back, forward, refresh and open-in-browser buttons. */
public class InternalBrowserControlTest extends AppTestBase {
    /**
     * The wait after the tap compares the shown page with this whole string, query included.
     */
    private static final String PAGE = "http://localhost:8421/pages/maps?_renvitro_externalbrowser=1&_renvitro_nativebrowser=internal";

    @Test
    public void buttonsDriveTheShownPage() {
        PageDriver app = PageDriver.open(server);
        app.tap(PAGE);
        app.settle(5_000, () -> PAGE.equals(app.page()));
        View back = app.activity.findViewById(R.id.internal_browser_control_back_button);
        View forward = app.activity.findViewById(R.id.internal_browser_control_forward_button);
        View refresh = app.activity.findViewById(R.id.internal_browser_control_refresh_button);
        View external = app.activity.findViewById(R.id.internal_browser_control_open_external_button);
        assertEquals(View.VISIBLE, app.activity.findViewById(R.id.browser_control).getVisibility());
        // Nothing shown yet: nothing to go back to or reload.
        assertFalse(back.isEnabled());
        assertFalse(refresh.isEnabled());

        // The page shows, then a link in it: back and refresh can be used.
        WebView web = app.webView();
        ShadowWebView engine = Shadows.shadowOf(web);
        app.show(PAGE);
        // canGoBack is set on the shadow before the second page shows, which is what lets back
        // turn on. Forward stays off because canGoForward is never set.
        engine.setCanGoBack(true);
        app.show("http://localhost:8421/pages/library");
        assertTrue(back.isEnabled());
        assertTrue(refresh.isEnabled());
        assertFalse(forward.isEnabled());

        back.performClick();
        app.settle(1_000, () -> engine.getGoBackInvocations() > 0);
        assertEquals(1, engine.getGoBackInvocations());

        refresh.performClick();
        app.settle(1_000, () -> engine.getReloadInvocations() > 0);
        assertEquals(1, engine.getReloadInvocations());
        // Refresh clears the WebView cache as well as reloading.
        assertTrue(engine.wasClearCacheCalled());

        // Open in the browser: the page the WebView shows now.
        external.performClick();
        // The condition never holds, so this call only gives the click time to start its intent.
        app.settle(2_000, () -> false);
        Intent browser = Shadows.shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The URL handed on is the page shown last, not the page first tapped.
        assertEquals("http://localhost:8421/pages/library", browser.getDataString());
    }
}
