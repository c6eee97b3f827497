package app.content.binding

import android.webkit.WebChromeClient
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.content.ContentRequest
import app.content.ContentRequestResult
import app.content.StackAction
import app.content.StackAction.AddToContentStack
import app.webview.ContentWebViewClient
import app.webview.WebContentData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Two instances are equal when their siteConfig values are equal, whatever their page, progress or
 * stack state.
 */
internal class WebViewViewModel(
    private val scope: CoroutineScope,
    val siteConfig: WebContentData,
    siteTheme: Flow<SiteTheme>,
    cachedPageUpdates: Flow<InterceptorRef>,
    private val updatedContentMessageRequests: Flow<ContentMessage>,
    val resourceProvider: ResourceProvider,
    private val transientMessageHelper: TransientMessageHelper,
    private val requestLauncher: (ContentRequest) -> ContentRequestResult,
    private val makeDownloadRequest: suspend (String) -> Unit,
    private val stackFactory: (WebViewViewModel) -> RequestStack,
) : ViewModel() {

    val pageState: MutableLiveData<ContentWebViewClient?> = MutableLiveData<ContentWebViewClient?>()

    // WebChromeClient is a callback interface to handle Web app features
    val chromeClientState: MutableLiveData<WebChromeClient?> = MutableLiveData<WebChromeClient?>()

    val siteThemeState = siteTheme.asLiveData()
    val progressState = MutableLiveData<ProgressState?>()

    val contentState: MutableLiveData<JavaScriptCallbackPayload?> = MutableLiveData<JavaScriptCallbackPayload?>()

    // Set to true whenever new content is loaded
    private val resetRequested = MutableLiveData<Boolean?>()
    val resetRequests: LiveData<Boolean?> = resetRequested

    val currentPage: LiveData<WebPage?> = pageState.map(PageStateMapper)

    val currentPageTitle: LiveData<String?> = currentPage.switchMap(PageTitleMapper)

    // Cached page updates that match the siteConfig url
    val cachedPageState: LiveData<InterceptorRef>

    val urlState: LiveData<String?>

    /**
     * This block must follow currentPage, because urlState reads it; initializers and init blocks
     * run in source order.
     */
    init {
        // Only updates that match the siteConfig url are used
        val siteCachedPageUpdates = ContentUpdateFilterFlow(cachedPageUpdates, this)
        cachedPageState = ReadOnlyFlow(siteCachedPageUpdates).asLiveData()
        val urlSources = ReadOnlyFlow(ContentUrlMapFlow(siteCachedPageUpdates)).asLiveData()

        // Whichever source changed last wins: either the loaded page's url or the target url of a
        // cached update for this site.
        urlState = MediatorLiveData<String?>().apply {
            addSource(currentPage) { value = it?.url }
            addSource(urlSources) { value = it }
        }
    }

    val jsBridge = ViewModelJavaScriptBridge(viewModel = this)
    val navigationBridge = ViewModelNavigator(this)

    private val reloadChannel = MutableSharedFlow<Unit>()
    val reloadFlow: Flow<Unit> = ReadOnlyFlow(reloadChannel)

    private val scrollToTopChannel = MutableSharedFlow<Unit>()
    /**
     * MutableSharedFlow() has no replay or buffer, so a scrollToTop() with no active observer is
     * dropped.
     */
    val scrollToTopFlow: LiveData<Unit> = ReadOnlyFlow(scrollToTopChannel).asLiveData()

    private val isEnabledState = MutableLiveData<Boolean>(true)

    private var pendingCount = 0
    private var progressDialog: LoadingDialog? = null

    /**
     * Placed after the channel, bridge and state fields so the launched blocks never see them
     * uninitialized.
     */
    init {
        scope.launch(block = launchWebViewInit())
        scope.launch(block = launchWebViewErrors())
    }

    fun scrollToTop() {
        scope.launch {
            scrollToTopChannel.emit(Unit)
        }
    }

    fun loadContent(
        contentUrl: String? = null,
        contentStackManipulation: StackAction = AddToContentStack
    ) {
        // Reset is signalled and any dialog dismissed before the url checks, so both happen even
        // when this call throws.
        resetRequested.value = true
        progressDialog?.dismiss()

        // We use the current page url if exists otherwise we default back to existing site config
        val url = contentUrl ?: currentPage.value?.url ?: siteConfig.requestUrl
        val getBaseUrl = RenviTroCreator.getBaseUrl
        val getSiteName = RenviTroCreator.getSiteName
        // Throws before any request is built; nothing is launched when the creator lacks a base
        // url or site name.
        if (getBaseUrl == null || getSiteName == null) {
            throw Exception("RenviTroCreator.init() must be called before calling create()")
        }
        val pageUrl = ContentUrl(url, getBaseUrl, getSiteName, RenviTroCreator.getApplicationId)
        val target = WebViewTarget(url = url, fullscreen = true)
        // Each load gets a new stack from the factory.
        val requestStack = stackFactory(this)
        ContentRequest(pageUrl, target, contentStackManipulation, requestStack).let(requestLauncher)
    }

    /**
     * hashCode matches this, using only siteConfig.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WebViewViewModel
        return this.siteConfig == other.siteConfig
    }

    override fun hashCode(): Int = siteConfig.hashCode()
}
