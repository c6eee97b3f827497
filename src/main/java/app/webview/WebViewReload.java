/*
 * Single shared one-argument function that empties the WebView's cache, disk files included, and
 * then reloads, so the page is fetched again and not served from cache. WeakWebViewNavigation
 * posts it.
 */
package app.webview;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WebViewReload extends Lambda implements Function1 {
    public static final WebViewReload INSTANCE = new WebViewReload(1);

    public WebViewReload(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object argument) {
        WebView webView = (WebView) argument;
        Intrinsics.checkNotNullParameter(webView, "$this$runOnUiThread");
        webView.clearCache(true);
        webView.reload();
        return Unit.INSTANCE;
    }
}
