/*
 * Sets up a pull-to-refresh web view from its view model. Refresh is enabled and wired to the view
 * model, and any initial content is loaded. WebSettings are fixed, and a download listener is
 * attached. Each view model flow is bound to its own updater for refresh state, client state,
 * content, interception, cached pages, site theme and scroll reset. Last, the saved scroll offset
 * is restored, scroll changes are reported back, and script evaluation is bound.
 */
package app.content.binding;

import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.ViewModel;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.auth.AuthUtils;
import app.binder.ContentBinder;
import app.binder.FlowBinder;
import app.binder.WebViewScrollProducer;
import app.databinding.WebRefreshBinding;
import app.download.DownloadListenerAdapter;
import page.PageOptions;
import app.webview.WebContentData;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class WebViewBinder implements ContentBinder {

  @Override
  public final org.koin.core.Koin getKoin() {
    return org.koin.core.context.GlobalContext.INSTANCE.get();
  }

  @Override
  public final void bind(CoroutineScope coroutineScope, ViewBinding rootBinding, ViewModel rootViewModel) {
    WebRefreshBinding binding = (WebRefreshBinding) rootBinding;
    WebViewViewModel viewModel = (WebViewViewModel) rootViewModel;
    Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
    Intrinsics.checkNotNullParameter(binding, "binding");
    Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    SwipeRefreshLayout refreshLayout = binding.refreshLayout;
    PageOptions pageOptions = viewModel.webContentData.pageOptions;
    // Pull-to-refresh stays off unless page options exist and request it.
    boolean pullToRefresh = pageOptions != null && pageOptions.pullToRefresh;
    refreshLayout.setEnabled(pullToRefresh);
    // The gesture calls refreshWebView on the view model. The refreshing indicator is then driven
    // separately by the refreshingState flow bound below.
    binding.refreshLayout.setOnRefreshListener(viewModel::refreshWebView);

    FlowBinder.bind(viewModel.refreshingState, coroutineScope, new RefreshingStateUpdater(binding, null));
    WebView webView = binding.webView;
    Intrinsics.checkNotNullExpressionValue(webView, "webView");
    WebContentData data = viewModel.webContentData;
    if (data != null) {
      String requestUrl = data.requestUrl;
      String content = data.data;
      // A null body is replaced with an empty string. requestUrl serves as both the base for
      // relative links and the history URL.
      webView.loadDataWithBaseURL(requestUrl, content == null ? "" : content, data.mimeType, data.encoding, requestUrl);
    }
    FlowBinder.bind(viewModel.webViewClientState, coroutineScope, new PageStateUpdater(binding, null));
    FlowBinder.bind(viewModel.chromeClientState, coroutineScope, new ChromeClientStateUpdater(binding, null));
    WebView settingsWebView = binding.webView;
    Intrinsics.checkNotNullExpressionValue(settingsWebView, "webView");
    WebSettings settings = settingsWebView.getSettings();
    settings.setBlockNetworkImage(false);
    settings.setBlockNetworkLoads(false);
    settings.setGeolocationEnabled(true);
    settings.setLoadsImagesAutomatically(true);
    // Media on the page starts only after a user gesture.
    settings.setMediaPlaybackRequiresUserGesture(true);
    settings.setNeedInitialFocus(true);
    // Only one window is supported, even though scripts may call window.open automatically.
    settings.setSupportMultipleWindows(false);
    settings.setSupportZoom(true);
    settings.setLoadWithOverviewMode(true);
    settings.setUseWideViewPort(true);
    settings.setAllowContentAccess(false);
    // Both content-provider and file URLs are blocked inside the web view.
    settings.setAllowFileAccess(false);
    settings.setDatabaseEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setJavaScriptEnabled(true);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    // Compatibility mode lets the web view decide which insecure sub-resources on a secure page to
    // allow. It sits between always-allow and never-allow.
    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    settings.setUserAgentString(AuthUtils.userAgent());
    settings.setBuiltInZoomControls(true);
    // Pinch zoom stays available, but the on-screen zoom buttons are hidden.
    settings.setDisplayZoomControls(false);
    WebView downloadWebView = binding.webView;
    Intrinsics.checkNotNullExpressionValue(downloadWebView, "webView");
    DownloadRequestHandler requestDownload = viewModel.requestDownload;
    Intrinsics.checkNotNullParameter(requestDownload, "requestDownload");
    // Each download the web view hands off goes through the adapter to the view model's
    // requestDownload handler.
    downloadWebView.setDownloadListener(new DownloadListenerAdapter(requestDownload));

    FlowBinder.bind(viewModel.contentState, coroutineScope, new ContentStateUpdater(binding, null));
    FlowBinder.bind(viewModel.requestInterceptorState, coroutineScope, new WebViewInterceptionInjector(binding, null));
    FlowBinder.bind(viewModel.cachedPageUpdates, coroutineScope, new WebViewContentLoader(binding, null));
    FlowBinder.bind(viewModel.siteThemeState, coroutineScope, new WebViewBackgroundBinder(binding, null));
    FlowBinder.bind(viewModel.scrollToTopFlow, coroutineScope, new WebViewScrollResetBinder(binding, null));
    // The saved offset is restored before the scroll producer is bound on the next line. That
    // producer then reports later scroll changes to the view model.
    binding.webView.setScrollY(viewModel.scrollY);
    WebView scrollWebView = binding.webView;
    Intrinsics.checkNotNullExpressionValue(scrollWebView, "webView");
    // callbackFlow turns the web view's scroll callbacks into a flow. It is collected in the given
    // scope and fed to the view model's scroll state updater.
    FlowBinder.bindOnce(kotlinx.coroutines.flow.FlowKt.callbackFlow(new WebViewScrollProducer(scrollWebView, null)), coroutineScope, new WebViewScrollStateUpdater(viewModel, null));
    FlowBinder.bindOnce(viewModel.scriptFlow, coroutineScope, new WebViewScriptEvaluator(binding, null));
  }
}
