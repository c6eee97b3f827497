package welbemex.tordelor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import app.site.TordelorSite;
import au.edu.uow.myuow.R;
import tordelor.auth.AppStorage;
import welbemex.tordelor.AppTestBase;

/** Job 17: the error screen shows its extras, and its reset link takes the app back to its own site. */
public class ErrorActivityTest extends AppTestBase {

    @Test
    public void showsTheErrorAndTheResetLinkSwitchesBackToTheConfiguredSite() throws Exception {
        // The app was switched to another site.
        AppStorage.setLastRootServer("http://localhost:8421/other");
        new TordelorSite("http://localhost:8421/other");

        String html = "<p>Try again, or <a href=\"kgonative://resetserver\">reset</a>.</p>";
        Intent intent = new Intent(app(), ErrorActivity.class).putExtra("error_title", "Site unavailable").putExtra("error_html", html);
        ErrorActivity activity = Robolectric.buildActivity(ErrorActivity.class, intent).setup().get();
        assertEquals("Site unavailable", ((TextView) activity.findViewById(R.id.errorActivityTitleText)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.errorActivityDescriptionText).getVisibility());
        WebView page = activity.findViewById(R.id.errorActivityDescriptionWebView);
        assertEquals(View.VISIBLE, page.getVisibility());
        ShadowWebView.LoadDataWithBaseURL shown = Shadows.shadowOf(page).getLastLoadDataWithBaseURL();
        assertEquals(html, shown.data);

        // Links never load in the error page; any other link leaves the site as it is.
        assertTrue(Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://localhost:8421/pages/home"));
        assertEquals("http://localhost:8421/other", TordelorSite.baseURL);
        assertTrue(Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "kgonative://resetserver"));
        assertEquals("http://localhost:8421", TordelorSite.baseURL);
    }
}
