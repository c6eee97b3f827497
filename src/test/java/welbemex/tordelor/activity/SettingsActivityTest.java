/*
 * Opens the main screen, taps the settings link in its page and follows the SettingsActivity
 * intent that the tap started. The settings screen is then built from that intent, and the texts
 * under its container are collected depth first in child order, so the assertions depend on the
 * row order the settings fragment lays out.
 */
package welbemex.tordelor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import welbemex.tordelor.AppTestBase;
import welbemex.tordelor.fragment.SettingsFragment;

/** Job 18: the settings screen, opened from a page's kgonative://viewinsettings link. */
public class SettingsActivityTest extends AppTestBase {

    @Test
    public void settingsLinkOpensTheScreenWithTheSiteAndBuild() {
        ModuleActivity main = MainScreen.open();
        // tapLink returns the web view client's answer; true means the app took the kgonative link
        // itself instead of letting the web view load it.
        assertTrue(MainScreen.tapLink(main, "kgonative://viewinsettings"));
        Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), opened.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
        assertTrue(settings.getSupportFragmentManager().findFragmentById(au.edu.uow.myuow.R.id.settings_container) instanceof SettingsFragment);
        List<String> rows = texts(settings.findViewById(au.edu.uow.myuow.R.id.settings_container), new ArrayList<>());
        // Rows come as title and value pairs. Only the first eight texts are checked, and subList
        // throws if fewer than eight are found.
        assertEquals(List.of("Site", "Tordelor Demo", "Site address", "http://localhost:8421"), rows.subList(0, 4));
        assertEquals(List.of("App version", "1.0", "Application id", "au.edu.uow.myuow"), rows.subList(4, 8));
    }

    /**
     * Collects the texts of TextViews and their subclasses, such as Button, in child order.
     * Visibility is not checked, so hidden texts are counted too.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
