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
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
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
    PageOptions pageOptions = viewModel.siteConfig.pageOptions;
    boolean pullToRefresh = pageOptions != null && pageOptions.pullToRefresh;
    refreshLayout.setEnabled(pullToRefresh);
    binding.refreshLayout.setOnRefreshListener(viewModel::refreshWebView);

    FlowBinder.bind(viewModel.resetRequests, coroutineScope, (Function2) (new RefreshingStateUpdater(binding, (Continuation) null)));
    WebView webView = binding.webView;
    Intrinsics.checkNotNullExpressionValue(webView, "webView");
    WebContentData data = viewModel.siteConfig;
    if (data != null) {
      String requestUrl = data.requestUrl;
      String content = data.data;
      webView.loadDataWithBaseURL(requestUrl, content == null ? "" : content, data.mimeType, data.encoding, requestUrl);
    }
    FlowBinder.bind(viewModel.pageState, coroutineScope, (Function2) (new PageStateUpdater(binding, (Continuation) null)));
    FlowBinder.bind(viewModel.chromeClientState, coroutineScope, (Function2) (new ChromeClientStateUpdater(binding, (Continuation) null)));
    WebView settingsWebView = binding.webView;
    Intrinsics.checkNotNullExpressionValue(settingsWebView, "webView");
    WebSettings settings = settingsWebView.getSettings();
    settings.setBlockNetworkImage(false);
    settings.setBlockNetworkLoads(false);
    settings.setGeolocationEnabled(true);
    settings.setLoadsImagesAutomatically(true);
    settings.setMediaPlaybackRequiresUserGesture(true);
    settings.setNeedInitialFocus(true);
    settings.setSupportMultipleWindows(false);
    settings.setSupportZoom(true);
    settings.setLoadWithOverviewMode(true);
    settings.setUseWideViewPort(true);
    settings.setAllowContentAccess(false);
    settings.setAllowFileAccess(false);
    settings.setDatabaseEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setJavaScriptEnabled(true);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    settings.setMixedContentMode(2);
    settings.setUserAgentString(AuthUtils.userAgent());
    settings.setBuiltInZoomControls(true);
    settings.setDisplayZoomControls(false);
    WebView downloadWebView = binding.webView;
    Intrinsics.checkNotNullExpressionValue(downloadWebView, "webView");
    DownloadRequestHandler requestDownload = viewModel.requestDownload;
    Intrinsics.checkNotNullParameter(requestDownload, "requestDownload");
    downloadWebView.setDownloadListener(new DownloadListenerAdapter(requestDownload));

    FlowBinder.bind(viewModel.contentState, coroutineScope, (Function2) (new ContentStateUpdater(binding, (Continuation) null)));
    FlowBinder.bind(viewModel.progressState, coroutineScope, (Function2) (new WebViewInterceptionInjector(binding, (Continuation) null)));
    FlowBinder.bind(viewModel.cachedPageUpdates, coroutineScope, (Function2) (new WebViewContentLoader(binding, (Continuation) null)));
    FlowBinder.bind(viewModel.siteThemeState, coroutineScope, (Function2) (new WebViewBackgroundBinder(binding, (Continuation) null)));
    FlowBinder.bind(viewModel.scrollToTopFlow, coroutineScope, (Function2) (new WebViewScrollResetBinder(binding, (Continuation) null)));
    binding.webView.setScrollY(viewModel.pendingCount);
    WebView scrollWebView = binding.webView;
    Intrinsics.checkNotNullExpressionValue(scrollWebView, "webView");
    FlowBinder.bindOnce(kotlinx.coroutines.flow.FlowKt.callbackFlow(new WebViewScrollProducer(scrollWebView, (Continuation) null)), coroutineScope, (Function2) (new WebViewLoadingStateUpdater(viewModel, (Continuation) null)));
    FlowBinder.bindOnce(viewModel.reloadFlow, coroutineScope, (Function2) (new WebViewScriptEvaluator(binding, (Continuation) null)));
  }
}
