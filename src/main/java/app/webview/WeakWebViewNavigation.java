/*
 * Gives back, forward and reload control over a WebView while holding it only weakly, so a
 * PageData snapshot does not keep the WebView from being collected. After collection the two
 * queries return false and the three actions do nothing. While the WebView lives, each action is
 * posted to its message queue and runs on its UI thread through WebViewGoBack, WebViewGoForward or
 * WebViewReload.
 */
package app.webview;

import android.webkit.WebView;


import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class WeakWebViewNavigation implements WebViewNavigation {
    public final WeakReference<WebView> webViewRef;
    public final boolean supported;

    public WeakWebViewNavigation(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        this.webViewRef = new WeakReference<>(webView);
        // Navigation is reported as supported for every instance.
        this.supported = true;
    }

    @Override
    public final boolean canGoBack() {
        WebView webView = this.webViewRef.get();
        if (webView != null) {
            return webView.canGoBack();
        }
        return false;
    }

    @Override
    public final boolean canGoForward() {
        WebView webView = this.webViewRef.get();
        if (webView != null) {
            return webView.canGoForward();
        }
        return false;
    }

    @Override
    public final boolean isNavigationSupported() {
        return this.supported;
    }

    @Override
    public final void goBack() {
        WebView webView = this.webViewRef.get();
        if (webView != null) {
            // Posting lets the action be called from any thread. The lambda holds the WebView
            // strongly only until the posted task runs.
            webView.post(() -> WebViewGoBack.INSTANCE.invoke(webView));
        }
    }

    @Override
    public final void goForward() {
        WebView webView = this.webViewRef.get();
        if (webView != null) {
            webView.post(() -> WebViewGoForward.INSTANCE.invoke(webView));
        }
    }

    @Override
    public final void reload() {
        WebView webView = this.webViewRef.get();
        if (webView != null) {
            webView.post(() -> WebViewReload.INSTANCE.invoke(webView));
        }
    }
}
