/*
 * Navigation controls that a PageData snapshot exposes for its WebView.
 */
package app.webview;

public interface WebViewNavigation {
    boolean canGoBack();
    boolean canGoForward();
    boolean isNavigationSupported();
    void goBack();
    void goForward();
    void reload();
}
