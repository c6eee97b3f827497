package app.content.binding

import android.webkit.WebChromeClient
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.cache.CachedPageUpdate
import app.cache.UpdatedContentMessageRequest as ContentMessage
import app.config.KgoUrlConfig
import app.content.ContentRequest
import app.content.StackAction
import app.content.StackAction.AddToContentStack
import app.download.Download
import app.message.TransientMessageHandle as LoadingDialog
import app.messages.TransientMessageHelper
import app.renvitro.RenviTroCreator
import app.theme.SiteTheme
import app.util.OptionalValue
import app.webview.JavaScriptActivityBridge
import app.webview.JavaScriptCallbackPayload
import app.webview.PageData as WebPage
import app.webview.TordelorWebViewClient as ContentWebViewClient
import app.webview.WebContentData
import app.webview.WebViewNavigation
import web.TabRequestInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import menu.MenuTarget as WebViewTarget
import resources.ResourceProvider

/**
 * Two instances are equal when their webContentData values are equal, whatever their page, progress or
 * stack state.
 */
class WebViewViewModel(
    @JvmField val scope: CoroutineScope,
    @JvmField
    val webContentData: WebContentData,
    siteTheme: Flow<SiteTheme>,
    cachedPageUpdates: Flow<CachedPageUpdate>,
    private val updatedContentMessageRequests: Flow<ContentMessage>,
    val resourceProvider: ResourceProvider,
    internal val transientMessageHelper: TransientMessageHelper,
    internal val requestLauncher: (ContentRequest) -> Any?,
    private val makeDownloadRequest: Function2<Download, Continuation<Unit>, Any?>,
    private val javaScriptBridgeFactory: (WebViewViewModel) -> Any?,
) : ViewModel() {

    @JvmField
    val webViewClientState: MutableLiveData<ContentWebViewClient?> = MutableLiveData<ContentWebViewClient?>()

    // WebChromeClient is a callback interface to handle Web app features
    @JvmField
    val chromeClientState: MutableLiveData<WebChromeClient?> = MutableLiveData<WebChromeClient?>()

    @JvmField
    val siteThemeState = siteTheme.asLiveData()
    @JvmField
    val requestInterceptorState = MutableLiveData<TabRequestInterceptor?>()

    @JvmField
    val contentState: MutableLiveData<JavaScriptCallbackPayload?> = MutableLiveData<JavaScriptCallbackPayload?>()

    // Set to true whenever new content is loaded
    @JvmField val refreshing = MutableLiveData<Boolean?>()
    @JvmField
    val refreshingState: LiveData<Boolean?> = refreshing

    @JvmField val currentPage: LiveData<WebPage?> = webViewClientState.switchMap { PageDataMapper.INSTANCE(it) as LiveData<WebPage?> }

    @JvmField val currentPageTitle: LiveData<String?> = MediatorLiveData<String?>().also { it.addSource(currentPage, FunctionObserver(PageTitleLambda(it))) }

    // Cached page updates that match the webContentData url
    @JvmField val cachedPageState: LiveData<OptionalValue<CachedPageUpdate>>

    val urlState: LiveData<String?>

    /**
     * This block must follow currentPage, because urlState reads it; initializers and init blocks
     * run in source order.
     */
    init {
        // Only updates that match the webContentData url are used
        val siteCachedPageUpdates = ContentUpdateFilterFlow(cachedPageUpdates, this)
        cachedPageState = siteCachedPageUpdates.map { OptionalValue(it) }.asLiveData()
        val urlSources = ContentUrlMapFlow(siteCachedPageUpdates).asLiveData()

        // Whichever source changed last wins: either the loaded page's url or the target url of a
        // cached update for this site.
        urlState = MediatorLiveData<String?>().apply {
            addSource(currentPage) { value = it?.url }
            addSource(urlSources) { value = it }
        }
    }

    /** The page's JavaScript bridge: activities started for the page, payloads sent back to it. */
    @JvmField val jsBridge: JavaScriptActivityBridge = javaScriptBridgeFactory(this) as JavaScriptActivityBridge
    @JvmField val navigationBridge = WebViewHolder(this)

    /** Scripts to evaluate in the page. */
    @JvmField val scriptChannel = MutableSharedFlow<String>()
    @JvmField val scriptFlow: Flow<OptionalValue<String>> = scriptChannel.map { OptionalValue(it) }

    private val scrollToTopChannel = MutableSharedFlow<Unit>()
    /**
     * MutableSharedFlow() has no replay or buffer, so a scrollToTop() with no active observer is
     * dropped.
     */
    @JvmField val scrollToTopFlow: LiveData<OptionalValue<Unit>> = scrollToTopChannel.map { OptionalValue(it) }.asLiveData()

    /** True while the page is scrolled to its top. */
    @JvmField val atTopState = MutableLiveData<Boolean>(true)

    /** The page's vertical scroll offset, restored when the page is shown again. */
    @JvmField var scrollY = 0
    internal var progressDialog: LoadingDialog? = null

    /** The page's back/forward/reload controls; a no-op one until a page has loaded. */
    @JvmField val navigation: LiveData<WebViewNavigation> = currentPage.map { WebViewNavigationMapper.INSTANCE(it) as WebViewNavigation }

    /**
     * Asked when the page failed to load: true when it started an external login instead (then
     * the page's messages stay); none set means no external login.
     */
    @JvmField var loginRequiredHandler: LoginRequiredHandler? = null

    /** Starts a download of a URL the page links to. */
    @JvmField val requestDownload = DownloadRequestHandler(this)

    // The names other parts read the same members under.
    @JvmField val coroutineScope: CoroutineScope = scope
    @JvmField val webViewClient: MutableLiveData<ContentWebViewClient?> = webViewClientState
    @JvmField val webChromeClient: MutableLiveData<WebChromeClient?> = chromeClientState
    @JvmField val requestInterceptor: MutableLiveData<TabRequestInterceptor?> = requestInterceptorState
    @JvmField val cachedPageUpdates: LiveData<OptionalValue<CachedPageUpdate>> = cachedPageState
    @JvmField val contentMessageRequests: Flow<ContentMessage> = updatedContentMessageRequests
    @JvmField val isAtTop: LiveData<Boolean> = atTopState

    /**
     * Placed after the channel, bridge and state fields so the launched blocks never see them
     * uninitialized.
     */
    init {
        scope.launch { collectPageData() }
        scope.launch { collectContentMessages() }
    }

    fun scrollToTop() {
        scope.launch {
            scrollToTopChannel.emit(Unit)
        }
    }

    @JvmOverloads
    fun loadContent(
        contentUrl: String? = null,
        contentStackManipulation: StackAction = AddToContentStack.INSTANCE
    ) {
        // Reset is signalled and any dialog dismissed before the url checks, so both happen even
        // when this call throws.
        refreshing.value = true
        dismissProgressDialog()

        // We use the current page url if exists otherwise we default back to existing site config
        val url = contentUrl ?: currentPage.value?.url ?: webContentData.requestUrl
        val getAppUrl = KgoUrlConfig.getAppUrl
        val getBaseUrl = KgoUrlConfig.getBaseUrl
        val getApplicationId = KgoUrlConfig.getApplicationId
        // Throws before any request is built; nothing is launched when the creator lacks its URL
        // config.
        if (getAppUrl == null || getBaseUrl == null || getApplicationId == null) {
            throw Exception("RenviTroCreator.init() must be called before calling create()")
        }
        val pageUrl = RenviTroCreator(url, getAppUrl, getBaseUrl, getApplicationId)
        val target = WebViewTarget(url, fullscreen = true)
        // The app's own request (not a navigation of the WebView, which loads those itself): it
        // goes onto the tab's stack, the same page replacing the head, and is loaded.
        ContentRequest(pageUrl, target, contentStackManipulation, null).let(requestLauncher)
    }

    /** Loads the page again (pull to refresh). */
    fun refreshWebView() = loadContent()

    /** The same as [loadContent]. */
    @JvmOverloads
    fun reload(
        contentUrl: String? = null,
        contentStackManipulation: StackAction = StackAction.AddToContentStack.INSTANCE
    ) = loadContent(contentUrl, contentStackManipulation)

    /** Removes the messages that stay until dismissed. */
    fun dismissCurrentPopupDialog() = transientMessageHelper.dismissIndefinite()

    /** Removes every message shown. */
    fun dismissTransientMessages() = transientMessageHelper.dismissAll()

    /** Removes the "page updated" message. */
    fun dismissProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /** Hands [url] to the download handler (a suspend function given as a function object). */
    internal suspend fun download(url: Download): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
        @Suppress("UNCHECKED_CAST")
        makeDownloadRequest.invoke(url, continuation as Continuation<Unit>)
    }

    /**
     * hashCode matches this, using only webContentData.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WebViewViewModel
        return this.webContentData == other.webContentData
    }

    override fun hashCode(): Int = webContentData.hashCode()
}
