package app.urlscheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsService;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import app.webview.PageDriver;
import au.edu.uow.myuow.R;
import welbemex.tordelor.AppTestBase;
import welbemex.tordelor.DemoPluginActivity;
import welbemex.tordelor.activity.SettingsActivity;

/** Job 13: links with other schemes and the app's URL parameters, tapped in a page. */
public class UrlSchemeTest extends AppTestBase {
    private static final String SITE = "http://localhost:8421";

    @Test
    public void schemesGoToTheirHandlers() {
        PageDriver app = PageDriver.open(server);
        ShadowActivity screen = Shadows.shadowOf(app.activity);

        // data: pages load in the WebView.
        assertFalse(app.tap("data:text/html,<p>hi</p>"));
        assertNull(screen.getNextStartedActivity());

        // kgonative://viewinsettings opens the settings screen.
        assertTrue(app.tap("kgonative://viewinsettings"));
        assertEquals(SettingsActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());

        // Other schemes go to the system (mail, phone, ...).
        assertTrue(app.tap("mailto:help@example.com"));
        Intent mail = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:help@example.com", mail.getDataString());

        // An embedded app link on a site page opens the plugin it names, for a result.
        String plugin = "tordelor://demo/start?_renvitro_version=2";
        assertTrue(app.tap(SITE + "/pages/maps?_renvitro_embedded=" + Uri.encode(plugin)));
        ShadowActivity.IntentForResult started = screen.getNextStartedActivityForResult();
        assertEquals(DemoPluginActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(45, started.requestCode);
        assertEquals(plugin, started.intent.getStringExtra("originalRenviTro"));

        // kgonative://resetserver forgets the site's data and asks the site again.
        int from = server.requests.size();
        assertTrue(app.tap("kgonative://resetserver"));
        app.settle(10_000, () -> app.requestsSince(from).stream().anyMatch(r -> r.startsWith("GET /pages/")));
        assertTrue(app.requestsSince(from).toString(), app.requestsSince(from).contains("GET /api/sites"));
        assertTrue(app.requestsSince(from).stream().anyMatch(r -> r.startsWith("GET /api/hello")));
        assertEquals(1, app.depth());
    }

    @Test
    public void externalBrowserModes() {
        PageDriver app = PageDriver.open(server);
        ShadowActivity screen = Shadows.shadowOf(app.activity);
        String page = SITE + "/pages/maps?_renvitro_externalbrowser=1";

        // Without a mode: the system browser.
        assertTrue(app.tap(page));
        Intent browser = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(page, browser.getDataString());

        // external_embedded: a Custom Tab of the browser that offers them, in the site's colour.
        installCustomTabsBrowser("org.example.browser");
        assertTrue(app.tap(page + "&_renvitro_nativebrowser=external_embedded"));
        Intent tab = screen.getNextStartedActivity();
        assertEquals("org.example.browser", tab.getPackage());
        assertTrue(tab.getExtras().containsKey("android.support.customtabs.extra.SESSION"));
        assertEquals(0xFF1F4E79, tab.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));

        // internal: shown in the app with the internal browser controls; internal_page: without them.
        assertTrue(app.tap(page + "&_renvitro_nativebrowser=internal"));
        app.settle(5_000, () -> app.depth() == 2 && app.page().contains("internal"));
        assertNull(screen.getNextStartedActivity());
        assertEquals(page + "&_renvitro_nativebrowser=internal", app.page());
        assertEquals(View.VISIBLE, app.activity.findViewById(R.id.browser_control).getVisibility());

        assertTrue(app.tap(SITE + "/pages/library?_renvitro_externalbrowser=1&_renvitro_nativebrowser=internal_page"));
        app.settle(5_000, () -> app.page().contains("library"));
        assertNull(screen.getNextStartedActivity());
        assertEquals(3, app.depth());
        assertEquals(View.GONE, app.activity.findViewById(R.id.browser_control).getVisibility());
    }

    private static void installCustomTabsBrowser(String pkg) {
        org.robolectric.shadows.ShadowPackageManager packages = Shadows.shadowOf(app().getPackageManager());
        ResolveInfo activity = new ResolveInfo();
        activity.activityInfo = new ActivityInfo();
        activity.activityInfo.packageName = pkg;
        activity.activityInfo.name = pkg + ".Browser";
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), activity);
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = pkg;
        service.serviceInfo.name = pkg + ".Tabs";
        packages.addResolveInfoForIntent(new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(pkg), service);
        // Its service does not answer here (no browser runs): the tab opens without a warm-up.
        Shadows.shadowOf(app()).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
    }
}
