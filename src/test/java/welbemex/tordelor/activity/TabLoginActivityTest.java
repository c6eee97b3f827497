/*
 * Checks how TabLoginActivity opens the site's login page. With no Custom Tabs provider known to
 * the package manager it starts a plain ACTION_VIEW intent. Once a browser package with a Custom
 * Tabs service is registered, it opens that browser's tab instead, and BrowserTabsService answers
 * the binding so its warm-up count can be read. The last part walks the activity through stop and
 * restart to check that the connection is released on stop and that coming back ends in a
 * cancelled result.
 */
package welbemex.tordelor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

import androidx.browser.customtabs.CustomTabsService;
import androidx.browser.customtabs.CustomTabsSessionToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import au.edu.uow.myuow.R;
import welbemex.tordelor.AppTestBase;

/** Job 16: the external login opens in a Custom Tab (else the browser); coming back cancels it. */
public class TabLoginActivityTest extends AppTestBase {
    /**
     * Sent as the LoginActivity extra; every intent the test reads is compared against it.
     */
    private static final String LOGIN = "http://localhost:8421/login?_kgologin_action=login";

    /** A browser's Custom Tabs service: counts the warm-ups the app asks for. */
    public static class BrowserTabsService extends CustomTabsService {
        /**
         * Only warmups is recorded; the other overrides return fixed answers, enough for a
         * connection and a session to be made.
         */
        int warmups;
        @Override protected boolean warmup(long flags) { warmups++; return true; }
        @Override protected boolean newSession(CustomTabsSessionToken token) { return true; }
        @Override protected boolean mayLaunchUrl(CustomTabsSessionToken token, Uri url, Bundle extras, List<Bundle> others) { return true; }
        @Override protected Bundle extraCommand(String command, Bundle args) { return null; }
        @Override protected boolean updateVisuals(CustomTabsSessionToken token, Bundle bundle) { return true; }
        @Override protected boolean requestPostMessageChannel(CustomTabsSessionToken token, Uri origin) { return false; }
        @Override protected int postMessage(CustomTabsSessionToken token, String message, Bundle extras) { return 0; }
        @Override protected boolean validateRelationship(CustomTabsSessionToken token, int relation, Uri origin, Bundle extras) { return false; }
        @Override protected boolean receiveFile(CustomTabsSessionToken token, Uri uri, int purpose, Bundle extras) { return false; }
    }

    /** TabLoginActivity as ExternalLogin starts it (for request 30), resumed once. */
    private static ActivityController<TabLoginActivity> start() {
        // The colour extra's name is read from a string resource, so the key follows that resource
        // and not a literal.
        Intent intent = new Intent(app(), TabLoginActivity.class).putExtra("LoginActivity", LOGIN)
                .putExtra(app().getString(R.string.top_navigation_bar_theme_background_color), 0xFF1F4E79);
        return Robolectric.buildActivity(TabLoginActivity.class, intent).setup();
    }

    @Test
    public void loginOpensInTheBrowserOrACustomTabAndReturningCancels() {
        // No browser that shows Custom Tabs: the system browser opens the login page.
        Intent browser = Shadows.shadowOf(start().get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(LOGIN, browser.getDataString());
        // No package means the system chooses the handler for the view intent, not a particular
        // browser.
        assertNull(browser.getPackage());

        // A browser with the Custom Tabs service: the login opens in its tab, with the site's colour.
        ShadowPackageManager packages = Shadows.shadowOf(app().getPackageManager());
        ResolveInfo view = new ResolveInfo();
        view.activityInfo = new ActivityInfo();
        view.activityInfo.packageName = "org.example.browser";
        view.activityInfo.name = "org.example.browser.Main";
        // The Custom Tabs package lookup queries activities for an http view intent, so the
        // browser must answer one. Its service with the ACTION_CUSTOM_TABS_CONNECTION filter then
        // marks the package as a tabs provider.
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), view);
        ComponentName service = new ComponentName("org.example.browser", "org.example.browser.TabsService");
        packages.addServiceIfNotPresent(service);
        packages.addIntentFilterForService(service, new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));
        BrowserTabsService tabs = new BrowserTabsService();
        // A bind to the browser's tabs service is answered with this instance's binder, so the
        // app's calls land in tabs.
        Shadows.shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage("org.example.browser"), service, tabs.onBind(null));

        ActivityController<TabLoginActivity> login = start();
        Intent tab = Shadows.shadowOf(login.get()).getNextStartedActivity();
        assertEquals("org.example.browser", tab.getPackage());
        assertEquals(LOGIN, tab.getDataString());
        assertTrue(tab.getExtras().containsKey("android.support.customtabs.extra.SESSION"));
        // The colour given in start() must come back as the toolbar colour extra; the 0 default
        // makes the check fail if the extra is missing.
        assertEquals(0xFF1F4E79, tab.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));
        assertNotNull(login.get().customTabConnector.connection);
        // The connection callback and the warm-up it triggers run on the main looper, so the
        // looper is drained before exactly one warm-up is expected.
        ShadowLooper.idleMainLooper();
        assertEquals(1, tabs.warmups);

        // The user comes back from the tab: the login gives up with its intent, and the service is let go.
        login.pause().stop();
        assertNull(login.get().customTabConnector.connection);
        // Coming back without a login result finishes the activity with RESULT_CANCELED and
        // returns the login URL under the same LoginActivity key.
        login.restart().start().resume();
        assertTrue(login.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(login.get()).getResultCode());
        assertEquals(LOGIN, Shadows.shadowOf(login.get()).getResultIntent().getStringExtra("LoginActivity"));
    }
}
