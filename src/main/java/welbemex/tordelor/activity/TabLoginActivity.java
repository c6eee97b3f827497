/*
 * Opens the login URL from the LoginActivity extra in a Custom Tab, or in the system browser when
 * CustomTabsHelper names no package. The URL is rebuilt through RenviTroCreator with the suppliers
 * from KgoUrlConfig, and the toolbar color comes from an optional extra. tabLaunched limits the
 * launch to once: any later resume, or a resume without that extra, sets RESULT_CANCELED and
 * finishes. customTabConnector is bound in onStart and its connection is released in onStop.
 */
package welbemex.tordelor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;

import au.edu.uow.myuow.R;

import base.LoginHost;

import browser.CustomTabsHelper;

import ui.HostActivity;

import app.browser.ExternalUrlOpener;

import kotlin.jvm.functions.Function0;

import tabs.ActivityBinder;
import tabs.CustomTabServiceConnection;

import app.config.KgoUrlConfig;

import app.renvitro.RenviTroCreator;

public class TabLoginActivity extends HostActivity implements LoginHost {

    /**
     * Created in onCreate. onStart binds it, and onStop unbinds its connection and clears its
     * client and connection.
     */
    public ActivityBinder customTabConnector;

    /**
     * Set once the tab or browser has been opened, so returning to this activity takes the cancel
     * path instead of opening the URL again.
     */
    public boolean tabLaunched = false;

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        this.customTabConnector = new ActivityBinder();
    }

    // Merges the extras of the new intent into the current one.
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() != null) {
            getIntent().putExtras(intent.getExtras());
        }
        timber.log.Timber.Forest.d("new tab activity intent", new Object[0]);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (findViewById(R.id.loginLoader) != null) {
            findViewById(R.id.loginLoader).setVisibility(View.VISIBLE);
        }

        Bundle extras = getIntent().getExtras();

        // Later resumes reach the cancel path even if onNewIntent has merged in a new
        // LoginActivity extra, because tabLaunched stays true.
        if (extras != null && extras.containsKey("LoginActivity") && !tabLaunched) {
            Integer backgroundColor = null;
            // The extra's key is the text of a string resource. When the extra is absent, the
            // default navbar color resource is used.
            if (extras.containsKey(getString(R.string.top_navigation_bar_theme_background_color))) {
                backgroundColor = extras.getInt(getString(R.string.top_navigation_bar_theme_background_color));
            }

            String urlParam = extras.getString("LoginActivity");

            // A missing URL supplier throws a checked Exception through sneakyThrow before any tab
            // is opened.
            Function0 appUrl = KgoUrlConfig.getAppUrl;
            if (appUrl == null) {
                throw sneakyThrow(new Exception("KgoUrlCreator.init() must be called before calling create()"));
            }
            Function0 baseUrl = KgoUrlConfig.getBaseUrl;
            if (baseUrl == null) {
                throw sneakyThrow(new Exception("KgoUrlCreator.init() must be called before calling create()"));
            }

            RenviTroCreator urlCreator = null;
            if (urlParam != null) {
                Function0 applicationId = KgoUrlConfig.getApplicationId;
                urlCreator = new RenviTroCreator(urlParam, appUrl, baseUrl, applicationId);
            }
            // When there is a creator, the raw extra is replaced by the creator's URL.
            if (urlCreator != null) {
                urlParam = urlCreator.getUrl();
            }

            Intent tabIntent = new Intent(Intent.ACTION_VIEW);

            // Custom Tabs session extra, set without a session.
            Bundle bundle = new Bundle();
            BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null);
            tabIntent.putExtras(bundle);

            int navbarColor = backgroundColor != null ? backgroundColor : getResources().getColor(R.color.defaultNavbarBackgroundColor);
            tabIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", navbarColor);

            tabIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1); // 1; CustomTabsIntent.SHOW_PAGE_TITLE

            // Enable instant apps.
            tabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

            timber.log.Timber.Forest log = timber.log.Timber.Forest;
            log.d("open tab", new Object[0]);

            Uri uri = Uri.parse(urlParam);
            String tabPackage = CustomTabsHelper.getPackageNameToUse(this);
            // Without a package the URL opens through ExternalUrlOpener, and the prepared tab
            // intent is not used.
            if (tabPackage == null) {
                ExternalUrlOpener.openInBrowser(this, urlParam);
                log.d("fallback to system browser for login!");
            } else {
                tabIntent.setPackage(tabPackage);
                tabIntent.setData(uri);
                ContextCompat.startActivity(this, tabIntent, null);
            }

            // Set on the browser fallback too, so either way the next resume cancels.
            tabLaunched = true;
            return;
        }

        // Returns the current intent, including any merged extras, as the result data alongside
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED, getIntent());
        finish();
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.customTabConnector.bind(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        ActivityBinder binder = this.customTabConnector;
        CustomTabServiceConnection connection = binder.connection;
        // Only a non-null connection is unbound. Clearing the fields makes a second onStop do
        // nothing.
        if (connection != null) {
            unbindService(connection);
            binder.client = null;
            binder.connection = null;
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the given Throwable unchanged. The return type exists only so
        // call sites can write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
