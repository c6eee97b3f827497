/*
 * Checks that NotificationActivity hands a tapped notification on to ModuleActivity and finishes,
 * and that the main screen then shows the URL. The first case opens a fresh main screen from the
 * forwarded intent. The second checks that a tap without a url forwards no extras, then sends a
 * url tap into an already running main screen through newIntent.
 */
package welbemex.tordelor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import welbemex.tordelor.AppHarness;
import welbemex.tordelor.AppTestBase;

/** Job 19: a notification tap opens its URL on the main screen. */
public class NotificationActivityTest extends AppTestBase {
    private static final String MAPS = "http://localhost:8421/pages/maps";

    private Intent tap(Intent notification) {
        return MainScreen.forwardedToMainScreen(NotificationActivity.class, notification);
    }

    @Test
    public void tapOpensTheUrlOnTheMainScreen() {
        AppHarness.connectNetwork();
        Intent main = tap(new Intent(app(), NotificationActivity.class).putExtra("url", MAPS));
        assertEquals(MAPS, main.getStringExtra("url"));
        assertEquals(MAPS, main.getStringExtra("NotificationActivity"));
        // The url is copied under two keys, url and NotificationActivity, and the STATE extra
        // marks this start as coming from a notification.
        assertEquals("STATE_NOTIFICATION_RECEIVED", main.getStringExtra("STATE"));

        ModuleActivity activity = Robolectric.buildActivity(ModuleActivity.class, main).setup().get();
        assertEquals(MAPS, MainScreen.awaitPage(activity, MAPS));
    }

    @Test
    public void withoutUrlTheMainScreenOpensPlainAndARunningOneTakesTheUrl() {
        assertNull(tap(new Intent(app(), NotificationActivity.class)).getExtras());

        // The main screen is already up (singleTask): the tap reaches it as a new intent.
        AppHarness.connectNetwork();
        ActivityController<ModuleActivity> running = Robolectric.buildActivity(ModuleActivity.class).setup();
        // The running screen must first settle on the home page, so the later wait shows that the
        // new intent is what changed the page.
        MainScreen.awaitPage(running.get(), "http://localhost:8421/pages/home");
        running.newIntent(tap(new Intent(app(), NotificationActivity.class).putExtra("url", MAPS)));
        assertEquals(MAPS, MainScreen.awaitPage(running.get(), MAPS));
    }
}
