/*
 * Single shared one-argument function that moves the given WebView forward one history entry and
 * returns Unit. WeakWebViewNavigation posts it to run on the WebView's thread.
 */
package app.webview;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WebViewGoForward extends Lambda implements Function1 {
    public static final WebViewGoForward INSTANCE = new WebViewGoForward(1);

    public WebViewGoForward(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object argument) {
        WebView webView = (WebView) argument;
        Intrinsics.checkNotNullParameter(webView, "$this$runOnUiThread");
        webView.goForward();
        return Unit.INSTANCE;
    }
}
