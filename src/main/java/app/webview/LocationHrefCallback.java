/*
 * Receives the value of window.location.href that TordelorWebViewClient.onPageFinished asks the
 * WebView for. It turns that value from its JavaScript string form into a plain URL and resolves
 * it with RenviTroCreator. When the resolver yields a URL, it publishes it through updatePageData.
 * The URL suppliers in KgoUrlConfig must be set first, or the callback throws.
 */
package app.webview;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import app.renvitro.RenviTroCreator;

public final class LocationHrefCallback implements ValueCallback {
    public final TordelorWebViewClient client;
    public final WebView view;

    public LocationHrefCallback(TordelorWebViewClient tordelorWebViewClient, WebView webView) {
        this.client = tordelorWebViewClient;
        this.view = webView;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object value) {
        try {
            // The value is JSON-encoded. It is either a quoted, escaped string literal or the bare
            // word null, and null is skipped.
            String href = (String) value;
            TordelorWebViewClient tordelorWebViewClient = this.client;
            Intrinsics.checkNotNullParameter(tordelorWebViewClient, "this$0");
            WebView webView = this.view;
            Intrinsics.checkNotNullParameter(webView, "$view");
            Intrinsics.checkNotNullParameter(href, "s");
            if (!Intrinsics.areEqual(href, "null")) {
                String unquoted = href.substring(1, href.length() - 1);
                Intrinsics.checkNotNullExpressionValue(unquoted, "substring(...)");
                // Undoes the two escapes the encoding adds, a doubled backslash and an escaped
                // quote, so x\"y becomes x"y.
                String unescaped = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(unquoted, "\\\\", "\\", false), "\\\"", "\"", false);
                kotlin.jvm.functions.Function0 appUrl = app.config.KgoUrlConfig.getAppUrl;
                if (appUrl != null) {
                    kotlin.jvm.functions.Function0 baseUrl = app.config.KgoUrlConfig.getBaseUrl;
                    if (baseUrl != null) {
                        kotlin.jvm.functions.Function0 applicationId = app.config.KgoUrlConfig.getApplicationId;
                        if (applicationId == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                            throw null;
                        }
                        // A null result means RenviTroCreator did not resolve the URL, and the
                        // published page state is left as it is.
                        String resolved = new RenviTroCreator(unescaped, appUrl, baseUrl, applicationId).resolvedUrl();
                        if (resolved != null) {
                            tordelorWebViewClient.updatePageData(webView, resolved);
                        }
                        return;
                    }
                }
                // Reached when either the app URL or the base URL supplier is unset.
                throw new Exception("KgoUrlCreator.init() must be called before calling create()");
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
