/*
 * Follows a WebView's page loads and turns them into PageData snapshots in a StateFlow. It also
 * routes link navigations and captured POST submissions to a content-request handler. A load
 * passes through onPageStarted, which records the URL and clears the state, and
 * onPageCommitVisible, which publishes a snapshot for a URL still loading. It ends in
 * onPageFinished, which forgets the URL, injects the intercept script where allowed, reads
 * location.href back through LocationHrefCallback and drops any pending POST data. Main-frame
 * errors replace the state with an error snapshot. The navigation handlers and onPageFinished
 * throw unless the URL suppliers in KgoUrlConfig are set.
 */
package app.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import binding.ContentRequestHandler;
import binding.NavigationParentHandler;
import binding.NavigationSourceSupplier;

import app.content.ContentRequest;
import app.content.KgoWebRequestHandler;

import java.io.ByteArrayInputStream;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import menu.MenuTarget;

import navigation.NavigationSource;

import app.result.ContentRequestResult;

import script.JsInterceptHelper;

import app.renvitro.RenviTroCreator;

public final class TordelorWebViewClient extends WebViewClient {
    /**
     * Holds the navigation parent and the captured POST request. shouldInterceptRequest and
     * onPageFinished both read and clear its two fields.
     */
    public final KgoWebRequestHandler postInterceptHelper;
    public final kotlin.jvm.functions.Function0<NavigationSource> navigationSourceProvider;
    /**
     * Receives each ContentRequest this client builds, and its result decides whether a link
     * navigation counts as handled.
     */
    public final Function1<ContentRequest, ContentRequestResult> requestHandler;
    /**
     * Called with the held navigation parent on every POST while one is set.
     */
    public final Function1<String, Unit> navigationParentListener;
    public final MutableStateFlow mutablePageData;
    /**
     * The same object as mutablePageData, exposed for collecting; it holds null while a page is
     * loading.
     */
    public final MutableStateFlow pageData;
    /**
     * URLs whose load has started and not yet finished, in insertion order. Adding a URL twice
     * keeps one entry, and a single finish removes it.
     */
    public final LinkedHashSet startedUrls;

    public TordelorWebViewClient(KgoWebRequestHandler javaScriptPostInterceptHelper, NavigationSourceSupplier navigationSourceSupplier, ContentRequestHandler contentRequestHandler, NavigationParentHandler navigationParentHandler) {
        Intrinsics.checkNotNullParameter(javaScriptPostInterceptHelper, "javaScriptPostInterceptHelper");
        this.postInterceptHelper = javaScriptPostInterceptHelper;
        this.navigationSourceProvider = navigationSourceSupplier;
        this.requestHandler = contentRequestHandler;
        this.navigationParentListener = navigationParentHandler;
        this.mutablePageData = StateFlowKt.MutableStateFlow(null);
        this.pageData = this.mutablePageData;
        this.startedUrls = new LinkedHashSet();
    }

    public final void updatePageData(WebView webView, String url) {
        String pageUrl = null;
        try {
            Uri uri = Uri.parse(url);
            if (!uri.isAbsolute() || !uri.isHierarchical()) {
                uri = null;
            }
            if (uri != null) {
                pageUrl = uri.toString();
            }
        } catch (Throwable e) {
            // An unparsable URL leaves the page URL unset.
        }
        String title = webView.getTitle();
        if (TextUtils.isEmpty(title) || title.toLowerCase(Locale.ENGLISH).contains("error") || title.startsWith("http") || title.startsWith("about:blank") || title.startsWith("data:text")) {
            title = "";
        }
        // A fresh WeakWebViewNavigation makes each snapshot unequal to the previous one, so the
        // StateFlow emits it even when the URL and title are unchanged.
        this.mutablePageData.setValue(new PageData(pageUrl, title, new WeakWebViewNavigation(webView)));
    }

    @Override // android.webkit.WebViewClient
    public final void onPageCommitVisible(WebView webView, String url) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // Only URLs between onPageStarted and onPageFinished are published. A commit that arrives
        // after the finish, or for a load with no recorded start, is ignored.
        if (!this.startedUrls.contains(url)) {
            return;
        }
        updatePageData(webView, url);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        try {
            Intrinsics.checkNotNullParameter(webView, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            // Removing the URL first stops a later onPageCommitVisible for it from publishing.
            this.startedUrls.remove(url);
            kotlin.jvm.functions.Function0 appUrl = app.config.KgoUrlConfig.getAppUrl;
            if (appUrl != null) {
                kotlin.jvm.functions.Function0 baseUrl = app.config.KgoUrlConfig.getBaseUrl;
                if (baseUrl != null) {
                    if (appUrl == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("getAppUrl");
                        throw null;
                    }
                    if (baseUrl == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("getBaseUrl");
                        throw null;
                    }
                    kotlin.jvm.functions.Function0 applicationId = app.config.KgoUrlConfig.getApplicationId;
                    if (applicationId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                        throw null;
                    }
                    // The intercept script goes only into pages that RenviTroCreator does not
                    // exclude. The href lookup below runs for every page.
                    if (!new RenviTroCreator(url, appUrl, baseUrl, applicationId).skipsIntercept()) {
                        webView.evaluateJavascript(JsInterceptHelper.getInterceptHeader(), null);
                    }
                    // The result arrives later on the callback, which resolves it and calls
                    // updatePageData; this method does not wait for it.
                    webView.evaluateJavascript("window.location.href", new LocationHrefCallback(this, webView));
                    KgoWebRequestHandler postHelper = this.postInterceptHelper;
                    // Pending POST data is dropped whenever a page finishes, so
                    // shouldInterceptRequest only matches a submission captured after this point.
                    postHelper.navigationParentUrl = null;
                    postHelper.postRequest = null;
                    return;
                }
            }
            // Reached when the app URL or the base URL supplier in KgoUrlConfig is unset.
            throw new Exception("KgoUrlCreator.init() must be called before calling create()");
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, checked ones included, since this
            // override declares none.
            throw rethrow(throwable);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        if (url != null) {
            // A null URL is not recorded, but the state is still cleared.
            this.startedUrls.add(url);
        }
        // Observers see null from the start of each load until a snapshot or an error page is
        // published.
        this.mutablePageData.setValue(null);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        // The request and the error may each be null, and the log shows null for any missing part.
        String method = webResourceRequest != null ? webResourceRequest.getMethod() : null;
        Uri url = webResourceRequest != null ? webResourceRequest.getUrl() : null;
        Integer errorCode = webResourceError != null ? Integer.valueOf(webResourceError.getErrorCode()) : null;
        CharSequence description = webResourceError != null ? webResourceError.getDescription() : null;
        logger.e("onReceivedError(), request: " + method + " " + (url != null ? url.toString() : null) + ", error: " + errorCode + " / " + description);
        publishError(webView, webResourceRequest, PageData.ErrorType.PAGE_LOAD);
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        String reasonPhrase = null;
        String method = webResourceRequest != null ? webResourceRequest.getMethod() : null;
        Uri url = webResourceRequest != null ? webResourceRequest.getUrl() : null;
        Integer statusCode = webResourceResponse != null ? Integer.valueOf(webResourceResponse.getStatusCode()) : null;
        if (webResourceResponse != null) {
            reasonPhrase = webResourceResponse.getReasonPhrase();
        }
        logger.e("onReceivedHttpError(), request: " + method + " " + (url != null ? url.toString() : null) + ", errorResponse: " + statusCode + " / " + reasonPhrase);
        // 401 and 403 mean the page needs a login; other statuses are a failed page load.
        publishError(webView, webResourceRequest, statusCode != null && (statusCode == 401 || statusCode == 403) ? PageData.ErrorType.AUTHENTICATION : PageData.ErrorType.PAGE_LOAD);
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        timber.log.Timber.e("onReceivedSslError(), error: " + sslError);
        // The base implementation cancels the load, so this error is only logged and no error
        // snapshot is published.
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override // android.webkit.WebViewClient
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        ContentRequest contentRequest;
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(webResourceRequest, "request");
        // Runs on a WebView background thread for every resource request. Only POST is examined,
        // matched case-insensitively through the English upper-casing.
        String method = webResourceRequest.getMethod();
        String upperCase = method != null ? method.toUpperCase(Locale.ENGLISH) : null;
        if (Intrinsics.areEqual(upperCase, "POST")) {
            KgoWebRequestHandler postHelper = this.postInterceptHelper;
            String navigationParent = postHelper.navigationParentUrl;
            if (navigationParent != null) {
                // Reported for every POST while a parent is held, even when the URL does not match
                // the captured request.
                this.navigationParentListener.invoke(navigationParent);
            }
            KgoWebRequestHandler.PostRequestInfo postRequestInfo = postHelper.postRequest;
            // Matches only when the request URL string equals the captured URL exactly. The
            // capture and the parent are then cleared, so each capture is used at most once.
            if (postRequestInfo != null && Intrinsics.areEqual(webResourceRequest.getUrl().toString(), postRequestInfo.url)) {
                postHelper.navigationParentUrl = null;
                postHelper.postRequest = null;
                try {
                    // Submissions that contain a file are left to the WebView. The info is nulled,
                    // no ContentRequest is built, and the request falls through to super.
                    if (postRequestInfo.isContainsFile) {
                        postRequestInfo = null;
                    }
                    if (postRequestInfo != null) {
                        String body = postRequestInfo.json;
                        String url = postRequestInfo.url;
                        String contentType = postRequestInfo.contentType;
                        Map<String, String> requestHeaders = webResourceRequest.getRequestHeaders();
                        Intrinsics.checkNotNullExpressionValue(requestHeaders, "getRequestHeaders(...)");
                        contentRequest = PostBodyBuilder.createPostRequest(new PostBodyBuilder.PostData(url, contentType, requestHeaders, body));
                    } else {
                        contentRequest = null;
                    }
                } catch (Throwable e) {
                    // A build failure is logged, and the request goes through to the WebView
                    // unchanged.
                    timber.log.Timber.e(e, "Unable to create ContentRequest for POST");
                    contentRequest = null;
                }
                if (contentRequest != null) {
                    if (navigationParent != null && !kotlin.text.StringsKt.isBlank(navigationParent)) {
                        // A non-blank parent is added to the request URL as a query value, decoded
                        // first by navigationParentValue.
                        contentRequest.url.setQueryParameter("_renvitro_navigationparent", navigationParentValue(navigationParent));
                    }
                    this.requestHandler.invoke(contentRequest);
                    // The WebView gets an empty text/html body instead of sending the POST itself,
                    // because requestHandler now has the request.
                    return new WebResourceResponse("text/html", "utf-8", new ByteArrayInputStream(new byte[0]));
                }
            }
        }
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        try {
            ContentRequest contentRequest = null;
            Intrinsics.checkNotNullParameter(webView, "view");
            Intrinsics.checkNotNullParameter(webResourceRequest, "request");
            // A request for the URL already shown is left to the WebView by returning false.
            if (Intrinsics.areEqual(webView.getUrl(), webResourceRequest.getUrl() != null ? webResourceRequest.getUrl().toString() : null)) {
                return false;
            }
            String uri = webResourceRequest.getUrl().toString();
            kotlin.jvm.functions.Function0 appUrl = app.config.KgoUrlConfig.getAppUrl;
            if (appUrl != null) {
                kotlin.jvm.functions.Function0 baseUrl = app.config.KgoUrlConfig.getBaseUrl;
                if (baseUrl != null) {
                    RenviTroCreator renviTroCreator;
                    if (uri == null) {
                        renviTroCreator = null;
                    } else {
                        kotlin.jvm.functions.Function0 applicationId = app.config.KgoUrlConfig.getApplicationId;
                        if (applicationId == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                            throw null;
                        }
                        renviTroCreator = new RenviTroCreator(uri, appUrl, baseUrl, applicationId);
                    }
                    if (renviTroCreator != null) {
                        String resolved = renviTroCreator.resolvedUrl();
                        if (resolved != null) {
                            // The ContentRequest carries the resolver, a MenuTarget with the
                            // resolved URL and the request's method and headers, and the current
                            // navigation source.
                            contentRequest = new ContentRequest(renviTroCreator, new MenuTarget(resolved, webResourceRequest.getMethod(), webResourceRequest.getRequestHeaders(), false, 24), null, this.navigationSourceProvider.invoke(), ContentRequest.MenuItemType.WEB_VIEW, 84);
                        }
                    }
                    // URLs that RenviTroCreator does not resolve load in the WebView.
                    if (contentRequest == null) {
                        return false;
                    }
                    // True, so the WebView does not load the URL, unless the handler answers
                    // NotConsumed; then false lets the WebView load it.
                    boolean overridden = !(this.requestHandler.invoke(contentRequest) instanceof ContentRequestResult.NotConsumed);
                    timber.log.Timber.d("Rendering URL in WebView: " + webResourceRequest.getUrl());
                    return overridden;
                }
            }
            // Reached when the app URL or the base URL supplier is unset.
            throw new Exception("KgoUrlCreator.init() must be called before calling create()");
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Publishes an error page for a failed main-frame load (sub-resource failures are only logged).
     */
    private void publishError(WebView webView, WebResourceRequest request, PageData.ErrorType errorType) {
        if (webView == null || request == null || !request.isForMainFrame()) {
            return;
        }
        String failedUrl = request.getUrl() != null ? request.getUrl().toString() : null;
        // The snapshot has an empty title and error set, so collectors can tell it apart from a
        // normal page.
        this.mutablePageData.setValue(new PageData(failedUrl, "", new WeakWebViewNavigation(webView), true, errorType));
    }

    /**
     * The value part of the navigation parent KgoWebRequestHandler keeps as
     * "_renvitro_navigationparent=<encoded>", decoded; a bare value is returned as is.
     */
    private static String navigationParentValue(String navigationParent) {
        String prefix = "_renvitro_navigationparent=";
        return navigationParent.startsWith(prefix) ? Uri.decode(navigationParent.substring(prefix.length())) : navigationParent;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
