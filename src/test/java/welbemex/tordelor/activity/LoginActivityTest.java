/*
 * Drives LoginActivity with return links and checks what the login state store in the dependency
 * graph holds afterwards. Each case goes through MainScreen.forwardedToMainScreen, which requires
 * LoginActivity to finish and to start ModuleActivity. The first case then opens that intent
 * online and waits for the returned page. The second case weighs extras against the link's
 * parameters and shows that a return carrying nothing keeps the earlier result.
 */
package welbemex.tordelor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.login.LoginParamsHandler;
import login.LoginResult;
import welbemex.tordelor.AppHarness;
import welbemex.tordelor.AppTestBase;

/** Job 16, the activity side: the login return comes back to the app through LoginActivity. */
public class LoginActivityTest extends AppTestBase {
    private static final String LIBRARY = "http://localhost:8421/pages/library";

    /** LoginActivity takes [intent]; returns the main-screen intent it opened. */
    private static Intent loginReturn(Intent intent) {
        return MainScreen.forwardedToMainScreen(LoginActivity.class, intent);
    }

    @Test
    public void browserReturnLinkLogsInAndTheMainScreenShowsTheReturnPage() {
        AppHarness.connectNetwork();
        // The site's login page, done in the browser, redirects to the app's return link.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("tordelor://kgologin_return?_kgologin_result=login&_kgologin_url="
                + Uri.encode(LIBRARY))).addCategory(Intent.CATEGORY_BROWSABLE);
        // The link has to resolve to LoginActivity through the manifest's intent filters; setClass
        // on the next line only sends it there directly for the test.
        assertEquals(LoginActivity.class.getName(), app().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Intent main = loginReturn(link.setClass(app(), LoginActivity.class));

        LoginParamsHandler store = graph().getLoginStateStore();
        // The cast throws ClassCastException if the store recorded any other kind of result, so it
        // also checks that _kgologin_result=login was read.
        LoginResult.LoggedIn result = (LoginResult.LoggedIn) store.getLastResult().getValue();
        assertEquals(LIBRARY, result.getUrl());
        assertEquals("http://localhost:8421", result.getServer());
        assertTrue(store.getLoggedIn().getValue());

        ModuleActivity activity = Robolectric.buildActivity(ModuleActivity.class, main).setup().get();
        assertEquals(LIBRARY, MainScreen.awaitPage(activity, LIBRARY));
    }

    @Test
    public void extrasJoinTheLinkParametersAsTextAndAnEmptyReturnOnlyOpensTheMainScreen() {
        // The link says logout with label "link", while the extras say login with label "extra".
        // The LoggedIn cast and the label "extra" show that the extras win over the link's query
        // parameters, and the boolean extra comes through as remember.
        Intent both = new Intent(Intent.ACTION_VIEW, Uri.parse("tordelor://kgologin_return?_kgologin_result=logout&_kgologin_label=link"))
                .setClass(app(), LoginActivity.class).putExtra("_kgologin_label", "extra").putExtra("_kgologin_remember", true)
                .putExtra("_kgologin_result", "login");
        loginReturn(both);
        LoginResult.LoggedIn result = (LoginResult.LoggedIn) graph().getLoginStateStore().getLastResult().getValue();
        assertEquals("extra", result.getLabel());
        assertTrue(result.getRemember());

        // assertSame requires the very same object, so an intent with no data and no extras must
        // post no new result, not even an equal one.
        loginReturn(new Intent(app(), LoginActivity.class));
        assertSame(result, graph().getLoginStateStore().getLastResult().getValue());
    }
}
