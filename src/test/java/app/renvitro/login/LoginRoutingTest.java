package app.renvitro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import app.login.LoginParamsHandler;
import app.site.SiteTesting;
import app.webview.PageDriver;
import login.LoginResult;
import welbemex.tordelor.AppTestBase;
import welbemex.tordelor.activity.LoginActivity;
import welbemex.tordelor.activity.ModuleActivity;
import welbemex.tordelor.activity.TabLoginActivity;

/** Job 16: login links (internal, external in a Custom Tab, remembered credentials), returns, logout. */
public class LoginRoutingTest extends AppTestBase {
    private static final String SITE = "http://localhost:8421";
    private static final String RETURN = "tordelor://kgologin_return";

    @Test
    public void internalAndExternalLogin() throws Exception {
        PageDriver app = PageDriver.open(server);
        ShadowActivity screen = Shadows.shadowOf(app.activity);
        LoginParamsHandler store = PageDriver.graph().getLoginStateStore();

        // An internal login page loads in the web view itself; so does the logout page.
        assertFalse(app.tap(SITE + "/login?_kgologin_action=login"));
        assertFalse(app.tap(SITE + "/logout?_kgologin_action=logout"));
        assertNull(screen.getNextStartedActivity());

        // An external login opens the login Custom Tab for a result, with the app's return link.
        String login = SITE + "/login?_kgologin_action=login&_kgologin_external=1";
        assertTrue(app.tap(login));
        ShadowActivity.IntentForResult tab = screen.getNextStartedActivityForResult();
        assertEquals(TabLoginActivity.class.getName(), tab.intent.getComponent().getClassName());
        assertEquals(30, tab.requestCode);
        assertEquals(login + "&_kgologin_return=" + Uri.encode(RETURN), tab.intent.getStringExtra("LoginActivity"));
        // While it runs, another login link starts nothing.
        app.tap(login);
        assertNull(screen.getNextStartedActivityForResult());

        // Cancelled: the tabs are loaded again.
        int from = server.requests.size();
        screen.receiveResult(tab.intent, Activity.RESULT_CANCELED, new Intent().putExtra("LoginActivity", login));
        app.settle(5_000, () -> app.requestsSince(from).contains("GET /pages/home"));
        assertTrue(app.requestsSince(from).toString(), app.requestsSince(from).contains("GET /pages/home"));

        // Signed in, the site sends the browser to the app's login link: logged in, the site is asked again, the main screen opens.
        String link = SiteTesting.submit(tab.intent.getStringExtra("LoginActivity"), "username=demo&password=demo");
        assertTrue(link, link.startsWith(RETURN + "?_kgologin_result=login&_kgologin_label=Tordelor+Demo"));
        int before = server.requests.size();
        LoginActivity back = Robolectric.buildActivity(LoginActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        app.settle(5_000, () -> app.requestsSince(before).stream().anyMatch(r -> r.startsWith("GET /api/hello")));
        assertTrue(store.getLastResult().getValue() instanceof LoginResult.LoggedIn);
        assertTrue(store.getLoggedIn().getValue());
        assertTrue(app.requestsSince(before).stream().anyMatch(r -> r.startsWith("GET /api/hello")));
        assertEquals(ModuleActivity.class.getName(), Shadows.shadowOf(back).getNextStartedActivity().getComponent().getClassName());

        // A logout return link in a page logs out.
        assertTrue(app.tap(RETURN + "?_kgologin_result=logout"));
        assertTrue(store.getLastResult().getValue() instanceof LoginResult.LoggedOut);
        assertFalse(store.getLoggedIn().getValue());
    }

    @Test
    public void rememberedCredentials() {
        PageDriver app = PageDriver.open(server);
        LoginParamsHandler store = PageDriver.graph().getLoginStateStore();
        Shadows.shadowOf((KeyguardManager) app.activity.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        String stored = SITE + "/pages/home?_kgologin_storedcredentials=" + Uri.encode(SITE);

        // Nothing remembered yet: the login is cancelled.
        assertTrue(app.tap(stored));
        app.settle(2_000, () -> store.getLastResult().getValue() != null);
        assertTrue(store.getLastResult().getValue() instanceof LoginResult.Cancelled);

        // A login that asks to be remembered (device lock set) keeps the credentials for the site...
        assertTrue(app.tap(RETURN + "?_kgologin_result=login&_kgologin_credentials=token-1&_kgologin_remember=1&_kgologin_url="
                + Uri.encode(SITE + "/pages/home")));
        app.settle(3_000, () -> false);
        // ...and a later remembered-credentials link logs in with them.
        assertTrue(app.tap(stored));
        app.settle(2_000, () -> false);
        LoginResult result = store.getLastResult().getValue();
        assertTrue(String.valueOf(result), result instanceof LoginResult.LoggedIn);
        assertEquals("token-1", ((LoginResult.LoggedIn) result).getCredentials());

        // Logging out forgets them.
        assertTrue(app.tap(RETURN + "?_kgologin_result=logout"));
        app.settle(3_000, () -> false);
        assertTrue(app.tap(stored));
        app.settle(2_000, () -> false);
        assertTrue(store.getLastResult().getValue() instanceof LoginResult.Cancelled);
    }

    /** Credentials the site gave at a remembered sign-in go back to it with the page a later stored-credentials link names. */
    @Test
    public void storedCredentialsSignInAtTheSite() throws Exception {
        PageDriver app = PageDriver.open(server);
        Shadows.shadowOf((KeyguardManager) app.activity.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        assertTrue(app.tap(SiteTesting.submit(SITE + "/login?_kgologin_return=" + Uri.encode(RETURN), "username=demo&password=demo&remember=1")));
        app.settle(2_000, () -> false);
        // The site's session ends; the site sees a guest.
        SiteTesting.submit(SITE + "/logout", null);
        assertFalse(signedInAtTheSite());

        assertTrue(app.tap(SITE + "/pages/home?_kgologin_storedcredentials=" + Uri.encode(SITE) + "&_kgologin_url=" + Uri.encode(SITE + "/pages/news")));
        app.settle(5_000, () -> app.page().startsWith(SITE + "/pages/news"));
        assertTrue(app.page(), app.page().startsWith(SITE + "/pages/news?_kgologin_credentials="));
        assertTrue(signedInAtTheSite());
    }

    private static boolean signedInAtTheSite() throws Exception {
        return SiteTesting.ask(SITE + "/api/hello?_renvitro_lat=@&_renvitro_lon=@").path("response").path("login").path("loggedIn").asBoolean();
    }
}
