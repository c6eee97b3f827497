package welbemex.tordelor.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import au.edu.uow.myuow.R;

import base.BaseActivity;

import util.UrlCodecKt;
import app.util.MimeTypeUtils;

import app.renvitro.ContentItem;
import app.renvitro.RenviTroCreator;

import welbemex.tordelor.application.TordelorApplication;

import kotlin.jvm.functions.Function0;

import tordelor.auth.AppStorage;

import app.site.TordelorSite;

import app.config.KgoUrlConfig;

public class ErrorActivity extends BaseActivity {

    /**
     * The base class handles the click before finish() closes this screen.
     */
    @Override
    public void menuClick(View view) {
        super.menuClick(view);
        finish();
    }

    /**
     * Set only on the HTML WebView. Every call returns true, so the WebView never navigates away
     * from the error HTML, whatever link is clicked.
     */
    public final class UrlLoadingWebViewClient extends WebViewClient {

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, String url) {

            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            // Any other scheme, or a kgonative link with another host, is blocked and has no other
            // effect.
            if (scheme != null && scheme.equals("kgonative")) {
                String host = uri.getHost();
                if ("resetserver".equals(host)) {
                    // Forget the stored root server before switching back to the app URL.
                    SharedPreferences preferences = AppStorage.getPreferences();
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.remove("LastRootServer");
                        editor.apply();
                    }
                    // The Tordelor URL is read after LastRootServer has been removed.
                    String tordelorUrl = TordelorApplication.getTordelorUrl();
                    // Both URL suppliers must already be set in KgoUrlConfig. If either is
                    // missing, the click throws a checked Exception through sneakyThrow.
                    Function0 appUrl = KgoUrlConfig.getAppUrl;
                    if (appUrl == null) {
                        throw sneakyThrow(new Exception("KgoUrlCreator.init() must be called before calling create()"));
                    }
                    Function0 baseUrl = KgoUrlConfig.getBaseUrl;
                    if (baseUrl == null) {
                        throw sneakyThrow(new Exception("KgoUrlCreator.init() must be called before calling create()"));
                    }
                    RenviTroCreator urlCreator = null;
                    // Without a Tordelor URL no creator is built, so no site switch happens and
                    // the link is simply swallowed.
                    if (tordelorUrl != null) {
                        Function0 applicationId = KgoUrlConfig.getApplicationId;
                        urlCreator = new RenviTroCreator(tordelorUrl, appUrl, baseUrl, applicationId);
                    }
                    if (urlCreator != null) {
                        // Uses the normalized, encoded site URL when there is one, otherwise the
                        // current Tordelor URL.
                        String newUrl = urlCreator.getSiteUrl() != null ? UrlCodecKt.encode(MimeTypeUtils.normalizeUrl(urlCreator.getSiteUrl())) : TordelorApplication.getTordelorUrl();
                        timber.log.Timber.Forest.d("Switching app URL to: " + newUrl, new Object[0]);
                        // Building the TordelorSite and saving the site info share this try. A
                        // failure in either is only logged, and the callback still returns true.
                        try {
                            new TordelorSite(newUrl);
                            TordelorSite.saveSiteInfo();
                        } catch (Exception exception) {
                            timber.log.Timber.Forest.d("Exception switching apps: ".concat(exception.toString()), new Object[0]);
                        }
                    }
                }
            }

            return true;
        }
    }

    public final class TitleWebChromeClient extends WebChromeClient {
        @Override
        public final void onReceivedTitle(WebView view, String title) {
            // Null or empty titles leave the current action bar title in place.
            if (title != null && title.length() > 0) {
                ErrorActivity.this.getSupportActionBar().setTitle(title);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        // The intent must carry extras, because the bundle is used without a null check. Without
        // error_title the layout's title text stays as it is.
        final Bundle bundle = getIntent().getExtras();
        final TextView titleTextView = (TextView) findViewById(R.id.errorActivityTitleText);
        final Intent intent = getIntent();
        if (bundle.containsKey("error_title")) {
            titleTextView.setText(bundle.getString("error_title"));
        }
        final TextView descriptionTextView = (TextView) findViewById(R.id.errorActivityDescriptionText);
        if (bundle.containsKey("error_message")) {
            descriptionTextView.setText(bundle.getString("error_message"));
        } else {
            descriptionTextView.setVisibility(View.GONE);
        }

        // The WebView gets its clients and is made visible only when HTML is present.
        final String html = intent.getStringExtra("error_html");

        if (html != null) {
            final WebView descriptionWebView = (WebView) findViewById(R.id.errorActivityDescriptionWebView);
            descriptionWebView.setWebViewClient(new UrlLoadingWebViewClient());
            descriptionWebView.setWebChromeClient(new TitleWebChromeClient());
            descriptionWebView.setVisibility(View.VISIBLE);
            // Passing null for the base and history URLs loads the HTML as standalone data. Link
            // clicks in it go to UrlLoadingWebViewClient.
            descriptionWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    @Override
    public final void runSearch(final ContentItem item) {
        super.runSearch(item);
        finish();
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the given Throwable is thrown unchanged. The
        // RuntimeException return type is never produced; it only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
