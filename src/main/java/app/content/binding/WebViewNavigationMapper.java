package app.content.binding;

import app.webview.NoWebViewNavigation;
import app.webview.PageData;
import app.webview.WebViewNavigation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps a PageData to its WebViewNavigation. Both a null page and a page without navigation fall
 * back to NoWebViewNavigation.DEFAULT_WEB_VIEW_NAVIGATION.
 */
public final class WebViewNavigationMapper extends Lambda implements Function1 {
    public static final WebViewNavigationMapper INSTANCE = new WebViewNavigationMapper(1);

    public WebViewNavigationMapper(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PageData pageData = (PageData) obj;
        WebViewNavigation webViewNavigation;
        return (pageData == null || (webViewNavigation = pageData.webViewNavigation) == null)
                ? NoWebViewNavigation.DEFAULT_WEB_VIEW_NAVIGATION : webViewNavigation;
    }
}
