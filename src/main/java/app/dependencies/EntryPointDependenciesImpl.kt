package app.dependencies

import android.content.Context
import android.content.SharedPreferences
import android.webkit.WebViewClient
import app.analytics.EventLogger
import app.api.sequence.ApiResult
import app.content.BiometricKeystoreFacade
import app.content.ContentRequestRunner
import app.content.ContentTabBottomNavigationViewModel
import app.content.PipelineViewModel
import app.content.errors.ContentRequestErrorHandler
import auth.AuthEvent
import bottomnavigation.BadgeState
import app.webview.ContentRequestSource
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.mapNotNull
import login.LoginResult
import login.LoginTokenHandler
import app.api.ApiResponse
import app.content.ContentDownloadLauncher
import app.content.ContentRequestPipelineCreator
import app.content.KgoWebRequestHandler
import app.content.binding.ScreenViewModel
import app.content.binding.NavigationMenuViewModel
import app.content.binding.TabbedContentViewModel
import app.download.DownloadManagerFacade
import app.download.DownloadResultHandler
import app.handler.ContentRequestHandler
import app.result.ContentRequestResult
import app.webview.TordelorWebViewClient
import app.renvitro.handler.RenviTroLoginContentFactory
import app.renvitro.login.ExternalLoginPresenter
import app.snackbar.SnackbarHelper
import bottomnavigation.BottomNavigationViewModel
import dependencies.LinkClickInvoker
import dependencies.MenuItemClickInvoker
import dependencies.ViewModelDependencies
import theme.ColorSet
import toolbar.ToolbarViewModel
import usermenu.UserMenuLinkCreator
import usermenu.UserMenuPresenter
import app.api.sequence.ApiSequencer
import app.api.sequence.ApiSequencerEngine
import app.api.sequence.PageStateChange
import app.api.sequence.GeneralApiResponse
import app.api.sequence.NavigationMenuData
import app.api.sequence.PipelineResult
import app.api.sequence.PreferenceStore
import app.cache.CachedPageUpdate
import app.cache.UpdatedContentMessageRequest
import app.content.ContentLoader
import app.content.binding.BrowserViewModel
import app.messages.TransientMessageHelper
import app.content.FirstBackHandler
import app.content.BackHandler
import app.content.ConnectivityMessageViewModel
import app.content.ContentInitializer
import app.content.ContentRequest
import app.content.TabPipelines
import app.errors.ErrorReporter
import app.location.LocationClient
import app.location.CoarseLocationRequest
import app.location.LocationSource
import app.login.LoginParamsHandler
import app.renvitro.ContentItem
import app.site.SiteRequest
import app.site.SiteRequestRepository
import app.site.TordelorSite
import app.state.LoginUrl
import app.theme.SiteTheme
import app.ui.coroutines.ActivityLifecycleMonitor
import app.ui.coroutines.ActivityResult
import app.webview.WebContentData
import content.ContentSource
import content.stack.ContentStack
import device.DeviceMetadataRepository
import app.site.SiteRequestEvent
import flows.SharedEventSource
import flows.SharedFlowEventSource
import flows.StateFlowSource
import flows.StateSource
import cookies.WebViewCookieJar
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import menu.MenuTarget
import navigation.ContentPresenter
import navigation.NavigationSource
import navigation.Navigator
import network.LoadState
import network.NetworkStatusMonitor
import okhttp3.Cache
import okhttp3.OkHttpClient
import plugin.NativeContentPluginRequest
import plugin.NativeContentResult
import plugin.PluginEventHub
import plugin.PluginResultHandler
import push.PushManager
import resources.ResourceProvider
import timber.log.Timber
import welbemex.tordelor.application.TordelorApplication
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The app's object graph, written by hand: one instance per process (see
 * [EntryPointDependenciesHolder]). Everything is built lazily, on first use, so the order the
 * application touches the graph in ([start] before the site is known, [initialize] after) only
 * decides when the parts come to life.
 */
class EntryPointDependenciesImpl(application: TordelorApplication) : EntryPointDependencies {

    @JvmField
    val context: Context = application.applicationContext

    /** The app-wide scope: lives as long as the process, runs on the main thread. */
    @JvmField
    val coroutineScope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, error -> Timber.e(error, "Uncaught in the app scope") },
    )

    @JvmField
    val scope: CoroutineScope = coroutineScope

    private val activityMonitor = ActivityLifecycleMonitor()

    /** The activity results every screen and web view bridge listens to. */
    @JvmField
    val activityResults: MutableSharedFlow<ActivityResult?> = activityMonitor.activityResults

    private val pluginEventHub by lazy { PluginEventHub(coroutineScope) }
    private val pushManager by lazy { DeviceMetadataRepository(context) }
    private val loginParams by lazy { LoginParamsHandler() }
    /** API failures; a transport failure also tells the network monitor the site is out of reach. */
    private val errorReporter = object : ErrorReporter() {
        override suspend fun report(error: Throwable, context: String?) {
            super.report(error, context)
            if (error is IOException) networkMonitor.reportLoadFailure(error)
        }
    }

    @JvmField
    val resourceProvider: ResourceProvider = ResourceProvider(context.resources)

    private val networkMonitor by lazy { NetworkStatusMonitor(context, coroutineScope) }

    // ---- site API ----------------------------------------------------------------------------

    @JvmField
    val responseStore: Lazy<PreferenceStore> = lazy { PreferenceStore(AppPreferencesProvider.INSTANCE) }

    @JvmField
    val siteRequestRepository: Lazy<SiteRequestRepository> = lazy {
        SiteRequestRepository(DefaultPreferencesProvider(this).invoke() as SharedPreferences)
    }

    /** The device's location service. */
    @JvmField
    val locationSource: Lazy<location.LocationSource> = lazy { location.LocationSource(context) }

    /** True once a hello has come back (also set by a reset, which starts over). */
    @JvmField
    val helloFinishedState = MutableStateFlow(false)

    private val pageStateChanges = MutableSharedFlow<PageStateChange>(replay = 1, extraBufferCapacity = 8)
    private val pageLoadEvents = MutableSharedFlow<CachedPageUpdate>(extraBufferCapacity = 8)
    private val pageStateRenviTro = MutableSharedFlow<ContentItem>(replay = 1, extraBufferCapacity = 8)
    private val loginUrl by lazy { MutableStateFlow(LoginUrl(defaultLoginUrl())) }

    private val apiClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .cookieJar(WebViewCookieJar())
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    private val apiRunner by lazy { OkHttpApiRunner(apiClient) }

    /** For calls outside the hello sequence (the "sites" call of a site switch). */
    private val apiEngine by lazy { ApiSequencerEngine(context, apiRunner, resourceProvider) }

    private val locationUpdates = LocationUpdateFactory(
        2, this, EntryPointDependenciesImpl::class.java, "locationUpdateFlow",
        "locationUpdateFlow(Llocation/LocationRequest;J)Llocation/LocationUpdateFlow;", 0,
    )

    private val apiSequencer: ApiSequencer by lazy {
        ApiSequencer(
            context,
            coroutineScope,
            resourceProvider,
            apiRunner,
            CoarseLocationRequest(),
            siteRequestRepository.value,
            loginUrl,
            pageStateChanges,
            pageStateRenviTro,
            { client: LocationClient, interval: Long ->
                @Suppress("UNCHECKED_CAST")
                (locationUpdates as Function2<Any?, Any?, Any?>).invoke(client, interval) as LocationSource
            },
            errorReporter,
            { ResponseStoreProvider(this).invoke() as PreferenceStore },
            { helloFinishedState.value = true },
            { HELLO },
        )
    }

    /** The site theme, once the site config has one. */
    val siteTheme: Flow<SiteTheme> by lazy { SiteThemeFlow(apiSequencer.siteState).filterNotNull() }

    // ---- lifecycle ---------------------------------------------------------------------------

    private var started = false
    private var initialized = false

    /** Called by the application before the site is selected: starts what needs no site. */
    override fun start() {
        if (started) return
        started = true
        PluginResultHandler(coroutineScope, pluginEventHub, ItemSubmitter(this), ItemRecorder(this))
        coroutineScope.launch {
            siteRequestRepository.value.siteRequests.collect { request -> if (request.body == null) switchSite(request) }
        }
    }

    /** Called by the application once the site is selected: starts the session and the screen. */
    override fun initialize() {
        if (initialized) return
        initialized = true
        start()
        val session = getContentSession()
        // The login page the session follows is the one the site's hello names.
        coroutineScope.launch {
            session.sessionInfoFlow.collect { state ->
                state?.loginInfo?.loginUrl?.let { loginUrl.value = LoginUrl(it) }
            }
        }
        // The answer stored by the last run is no news of the network: only the ones that follow.
        coroutineScope.launch {
            session.generalApiResponse.drop(1).collect { response ->
                if (response is GeneralApiResponse.Loaded) networkMonitor.reportLoadSuccess()
            }
        }
        getContentInitializer().initialize()
        // A finished login or logout changes what the site answers (login state, user menu).
        coroutineScope.launch {
            loginParams.results.collect { result ->
                if (result is LoginResult.LoggedIn || result is LoginResult.LoggedOut) requestHello(userInitiated = true)
            }
        }
        // The offline banner's retry (the network is back) asks the site again.
        coroutineScope.launch {
            @Suppress("UNCHECKED_CAST")
            (getConnectivityIssue().retryEvents as Flow<Any?>).collect { requestHello(userInitiated = true) }
        }
        // No network at start: the no-internet dialog (Settings / Cancel) until it is back.
        coroutineScope.launch {
            if (networkMonitor.status.first { it !is LoadState.Disconnected } is LoadState.Offline) {
                @Suppress("UNCHECKED_CAST")
                (InternetConnectionDialogRunner(1, this@EntryPointDependenciesImpl, EntryPointDependenciesImpl::class.java, "showInternetConnectionDialog",
                    "showInternetConnectionDialog(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) as suspend () -> Unit)()
            }
        }
        requestHello(userInitiated = false)
    }

    /** Asks the site for a fresh hello (a page-state change). */
    fun requestHello(userInitiated: Boolean) {
        pageStateChanges.tryEmit(PageStateChange(userInitiated))
    }

    private fun defaultLoginUrl(): String = (TordelorSite.baseURL ?: TordelorApplication.getTordelorUrl() ?: "").trimEnd('/') + "/login"

    /**
     * A site switch (a link to the app host, or a reset): asks the new site for its "sites" answer
     * and, when the site answers, carries the switch out. An unreachable site leaves the app where
     * it is.
     */
    private suspend fun switchSite(request: SiteRequest) {
        val target = (request.url ?: request.siteUrl)?.trimEnd('/')
        if (target.isNullOrEmpty()) return
        val body = try {
            apiEngine.request(target + ApiSequencerEngine.API_PATH + "sites", emptyMap())?.body
        } catch (e: Exception) {
            // Another site out of reach says nothing of this site's connection: no offline report.
            Timber.w(e, "site switch to %s", target)
            null
        }
        if (body == null || apiEngine.parseResponse(body) { }.response !is GeneralApiResponse.Loaded) {
            Timber.w("Site %s did not answer; staying on %s", target, TordelorSite.baseURL)
            return
        }
        val answered = SiteRequest(request.url, request.siteUrl, body)
        siteRequestRepository.value.siteRequests.emit(answered)
        SiteSwitchLauncher(this).invoke(SiteRequestEvent(answered, target))
    }

    override fun reset() {
        AppResetter(this).invoke()
    }

    // ---- graph members the other areas read ---------------------------------------------------

    fun getActivityMonitor(): ActivityLifecycleMonitor = activityMonitor

    override fun getPushManager(): PushManager = pushManager

    fun getLoginStateStore(): LoginParamsHandler = loginParams

    override fun getContentSession(): ApiSequencer = apiSequencer

    override fun getEventBus(): PluginEventHub = pluginEventHub

    fun getPageStateChanges(): MutableSharedFlow<PageStateChange> = pageStateChanges

    fun getPageLoadEvents(): MutableSharedFlow<CachedPageUpdate> = pageLoadEvents

    fun getNetworkStatusFlow(): StateFlow<LoadState> = networkMonitor.status

    /** Looks at the network again before a tab switch loads content. */
    suspend fun pollNetworkStatus(tabIndex: Int) {
        Timber.d("network check for tab %d", tabIndex)
        networkMonitor.refresh()
    }

    fun getCurrentTimestampMillis(): Long = System.currentTimeMillis()

    fun getWorkspace(): Workspace = workspaceState

    private val workspaceState by lazy { Workspace(apiSequencer.siteState) }

    override fun getLoadingState(): StateSource<Boolean> = loadingState

    /** True until the first hello has come back. */
    private val loadingState by lazy {
        val loading = MutableStateFlow(!helloFinishedState.value)
        coroutineScope.launch { helloFinishedState.collect { loading.value = !it } }
        StateFlowSource(loading)
    }

    override fun getLifecycle(): SharedEventSource<*> = SharedFlowEventSource(activityMonitor.lifecycleEvents)

    override fun getNavigator(): Navigator = Navigator { url ->
        ContentItem.parse(url)?.let { item -> NavigateFunction(1, this, EntryPointDependenciesImpl::class.java, "navigate", "navigate(Lapp/renvitro/ContentItem;)V", 0).invoke(item) }
    }

    override fun getContentSource(): ContentSource = object : ContentSource {
        override val pipelineResult: StateFlow<PipelineResult?> get() = apiSequencer.pipelineResult
        override fun reload(userInitiated: Boolean) = requestHello(userInitiated)
    }

    // ---- content: presenters, downloads, request handling, tabs ----------------------------------

    private val modalPresenter by lazy { ContentPresenter(activityMonitor) { TabPipelines.addContentRequest(tabPipelines, it) } }

    /** The presenter of pages opened from a web page's own modal flows (login and the like). */
    @JvmField
    val webContentPresenter: Lazy<ContentPresenter> = lazy { ContentPresenter(activityMonitor) }

    fun getContentPresenter(): ContentPresenter = modalPresenter

    /** The presenter of the site's login pages. */
    private val loginContentPresenter by lazy { ContentPresenter(activityMonitor, { loginWebViewClient }) { TabPipelines.addContentRequest(tabPipelines, it) } }

    /**
     * The web view client of the login pages: their links and returns go through the
     * request-handler chain as a tab's do; web pages the web view loads itself.
     */
    private val loginWebViewClient: WebViewClient by lazy {
        val interceptHelper = KgoWebRequestHandler()
        val chain = createRequestHandlerChain(pipelineCreator.stackFactory.create(false, "login"), interceptHelper)
        TordelorWebViewClient(interceptHelper, { NavigationSource(null) }, { request ->
            when (val result = if (chain.canHandle(request)) chain.handle(request) else ContentRequestResult.NotConsumed) {
                is ContentRequestResult.Intercepted, ContentRequestResult.Passthrough -> ContentRequestResult.NotConsumed
                else -> result
            }
        }, { })
    }

    @JvmField
    val contentDownloader: Lazy<ContentDownloadLauncher> = lazy {
        ContentDownloadLauncher(
            context, coroutineScope, DownloadManagerFacade(context), DownloadResultHandler(context), SnackbarHelper(activityMonitor),
        )
    }

    /** Answers of the site that end an external login (any hello after it). */
    private val loginApiResponses = MutableSharedFlow<ApiResponse?>(extraBufferCapacity = 4)

    private val externalLoginPresenter by lazy {
        coroutineScope.launch {
            apiSequencer.helloSource.filterNotNull().collect { loginApiResponses.emit(ApiResponse(200, emptyMap(), it.body)) }
        }
        ExternalLoginPresenter(coroutineScope, activityMonitor, loginApiResponses, activityResults, ExternalLoginPresenterContinuation(this))
    }

    private val appResetter by lazy { AppResetter(this) }

    /** The toolbar colour, for screens the app opens outside its own (custom tabs, login). */
    private val themeColor: Flow<Int?> by lazy { ThemeColorFlow(SiteThemeFlow(apiSequencer.siteState)) }

    /**
     * The request-handler chain of one tab: login, site switch, plugins, URL schemes, web content
     * of [stack] (see RenviTroLoginContentFactory).
     */
    fun createRequestHandlerChain(stack: ContentStack, interceptHelper: KgoWebRequestHandler): ContentRequestHandler =
        RenviTroLoginContentFactory(
            coroutineScope,
            context,
            loginParams,
            siteRequestRepository.value,
            apiSequencer.content.sites,
            activityMonitor,
            contentDownloader.value,
            WebContentHandlerFactory(stack, interceptHelper),
            ShowRequestForwarder(this),
            themeColor,
            RequestProcessor(2, this, EntryPointDependenciesImpl::class.java, "emitPluginRequest", "emitPluginRequest(Lapp/content/ContentRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
            externalLoginPresenter,
            appResetter,
        ).createContentRequestHandler()

    private val pipelineCreator by lazy {
        val stacks = ContentStackFactory(
            2, this, EntryPointDependenciesImpl::class.java, "createContentStack", "createContentStack(ZLjava/lang/String;)Lcontent/stack/ContentStack;", 0,
        )
        ContentRequestPipelineCreator(
            coroutineScope,
            { expectsMenus: Boolean, tabId: String ->
                @Suppress("UNCHECKED_CAST")
                (stacks as Function2<Any?, Any?, Any?>).invoke(expectsMenus, tabId) as ContentStack
            },
            { stack: ContentStack, interceptHelper: KgoWebRequestHandler -> createRequestHandlerChain(stack, interceptHelper) },
        )
    }

    private val tabPipelines by lazy { TabPipelines(coroutineScope, pipelineCreator) }

    fun getContentRequestPipeline(): TabPipelines = tabPipelines

    /** The back press: a full-screen view first, then the active tab's stack, then tab 0. */
    override fun getBackHandler(): BackHandler = FirstBackHandler(arrayOf(pipelineViewModel, tabPipelines))

    /** Opens URLs outside the app (external browser), once an activity is there. */
    private val externalContentLoader by lazy {
        ContentLoader(
            coroutineScope,
            LoadDelegate(1, activityMonitor, ActivityLifecycleMonitor::class.java, "load", "load(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
        )
    }

    /** Requests to tell the user a page they look at has a newer version. */
    private val updatedContentMessageRequests = MutableSharedFlow<UpdatedContentMessageRequest>(extraBufferCapacity = 4)

    fun getUpdatedContentMessageRequests(): MutableSharedFlow<UpdatedContentMessageRequest> = updatedContentMessageRequests

    /** What every web page of the app is built with (the web-content factory of the tabs). */
    val browserViewModel: BrowserViewModel by lazy {
        BrowserViewModel(
            coroutineScope,
            resourceProvider,
            activityMonitor,
            activityMonitor.activityResults,
            TransientMessageHelper(activityMonitor),
            siteTheme,
            pageLoadEvents,
            updatedContentMessageRequests,
            UrlLoader(1, externalContentLoader, ContentLoader::class.java, "openInExternalBrowser", "openInExternalBrowser(Ljava/lang/String;)V", 0),
            JavaScriptBridgeFactory(this),
            DownloadUrlHandler(this, null),
            activityMonitor.lifecycleEvents,
        )
    }

    // ---- the main screen's view models -----------------------------------------------------

    /** Whether the soft keyboard is up; the activity showing the screen feeds it. */
    @JvmField
    val keyboardVisible = MutableStateFlow(false)

    private val viewModelDependencies by lazy {
        @Suppress("UNCHECKED_CAST")
        val legacyTheme = TordelorSite.themeLiveData as StateFlow<app.site.SiteTheme?>
        ViewModelDependencies(legacyTheme.filterNotNull().map { ColorSet.fromSiteTheme(it) })
    }

    private val rootScreen by lazy { ScreenViewModel() }

    /** The root view model of the main screen (bound to screen_view_model). */
    fun getScreenViewModel(): ScreenViewModel = rootScreen

    private val navigationMenuViewModel by lazy {
        NavigationMenuViewModel(
            NavigationMenuData(apiSequencer.content.navigationMenu),
            NavigationMenuThemeFlow(apiSequencer.siteState.map { it?.navigationMenuTheme }),
            MenuSelectionHandler(this),
        )
    }

    private val toolbar by lazy { ToolbarViewModel(viewModelDependencies, navigationMenuViewModel.toolbarNavigationState) }

    /** The toolbar of the main screen. */
    fun getToolbarViewModel(): ToolbarViewModel = toolbar

    @JvmField
    val menuModel: Lazy<BottomNavigationViewModel> = lazy { BottomNavigationViewModel(viewModelDependencies, keyboardVisible) }

    private val tabbedContentViewModel by lazy { TabbedContentViewModel(siteTheme) }

    private val connectivityMessage by lazy { ConnectivityMessageViewModel(networkMonitor.status, resourceProvider, coroutineScope) }

    override fun getConnectivityIssue(): ConnectivityMessageViewModel = connectivityMessage

    private val userMenuLinkCreator by lazy {
        UserMenuLinkCreator(
            MenuItemClickInvoker(modalPresenter),
            LinkClickInvoker(loginContentPresenter),
            ForwardingInvoker(1, tabPipelines, TabPipelines::class.java, "addContentRequest", "addContentRequest(Lapp/content/RequestHolder;)V", 0),
        )
    }

    private val userMenuPresenter by lazy {
        UserMenuPresenter(
            coroutineScope,
            resourceProvider,
            FetchDelegate(1, activityMonitor, ActivityLifecycleMonitor::class.java, "load", "load(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
            UserMenuItemCreator(1, userMenuLinkCreator, UserMenuLinkCreator::class.java, "createMenuItem", "createMenuItem(Lapp/api/sequence/MenuLink;)V", 0),
            AccentColorProvider(this),
            MenuNavigationHandler(this),
        )
    }

    // ---- the content initializer: the main screen driven by the site's answers -------------------

    /** Requests to reload the active page (pull to refresh, the offline message's retry). */
    @JvmField
    val refreshRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The unread message count the site's pages report (header x-tordelor-page-unreadmessagecount). */
    @JvmField
    val unreadMessageCount = MutableStateFlow<Int?>(null)

    /**
     * What a page answer's headers tell the app: newer API hashes (HeaderHashUpdater) and the unread
     * message count. The page loader calls it with every page answer's headers.
     */
    fun onPageHeaders(headers: Map<String, List<String>>?) {
        HeaderHashUpdater(this).invoke(headers)
        val count = headers?.entries?.firstOrNull { it.key.equals(HEADER_UNREAD_COUNT, ignoreCase = true) }?.value?.firstOrNull()
        if (count != null) {
            TordelorSite.setUnreadMessageCount(count)
            count.trim().toIntOrNull()?.takeIf { it >= 0 }?.let { unreadMessageCount.value = it }
        }
    }

    /** Pages go through a disk cache; those it answers are fetched again once shown. */
    private val pageClient: OkHttpClient by lazy {
        OkHttpClient.Builder().cache(Cache(File(context.cacheDir, "pages"), 10L * 1024 * 1024)).connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()
    }

    private val contentRequestRunner by lazy {
        ContentRequestRunner(
            browserViewModel,
            ContentRequestSource(
                pageClient,
                { TordelorApplication.userAgent },
                { TordelorSite.deviceId?.let { mapOf(ApiSequencerEngine.HEADER_DEVICE_ID to it) } ?: emptyMap() },
                { headers -> onPageHeaders(headers) },
                { shown, fetched -> onCachedPageRefetched(shown, fetched) },
            ),
            networkMonitor,
        )
    }

    /**
     * A page shown from the cache, fetched again from the site: when the site's differs, the page is
     * told where the site answered from, and the user is offered a reload of it.
     */
    private suspend fun onCachedPageRefetched(shown: WebContentData, fetched: WebContentData) {
        if (fetched.data == shown.data) return
        val update = CachedPageUpdate(CachedPageUpdate.PageAddress(shown.requestUrl), CachedPageUpdate.PageAddress(fetched.requestUrl), null)
        PageLoadEventEmitter(this, update).run(coroutineScope)
        updatedContentMessageRequests.emit(UpdatedContentMessageRequest(shown.requestUrl))
    }

    private val pipelineViewModel by lazy {
        PipelineViewModel(
            coroutineScope,
            tabPipelines.state,
            tabbedContentViewModel,
            { toolbar },
            refreshRequests,
            activityMonitor,
            contentRequestRunner,
            ContentRequestErrorHandler(context, SnackbarHelper(activityMonitor)),
        )
    }

    /** The messaging tab's badge: the unread count, shown only while the site has a messaging tab. */
    private val badgeStates: Flow<BadgeState> by lazy {
        val messagingTab = apiSequencer.pipelineResult.map { result ->
            (result?.source as? ApiResult.Sections)?.items?.any { it.id == MESSAGING_TAB } == true
        }
        @Suppress("UNCHECKED_CAST")
        combine(BadgeStateFlow(unreadMessageCount), messagingTab, MessageBadgeConfigSuspend(3, null) as suspend (BadgeState, Boolean) -> BadgeState)
    }

    /** Completed logins and logouts, as the login code reports them. */
    private val authEvents: Flow<AuthEvent> by lazy {
        loginParams.results.mapNotNull { result ->
            when (result) {
                is LoginResult.LoggedIn -> AuthEvent(AuthEvent.Type.LOGIN, result.server, result.url, result.credentials, result.remember)
                is LoginResult.LoggedOut -> AuthEvent(AuthEvent.Type.LOGOUT, result.server, result.url)
                else -> null
            }
        }
    }

    private val initializer by lazy {
        ContentInitializer(
            coroutineScope,
            apiSequencer,
            tabPipelines,
            pipelineViewModel,
            activityMonitor.activityResults,
            modalPresenter,
            loginContentPresenter,
            apiSequencer.siteState.map { it?.title ?: TordelorSite.title ?: "" },
            LoginTokenHandler(context, coroutineScope),
            siteRequestRepository.value,
            siteTheme,
            userMenuPresenter,
            rootScreen,
            tabbedContentViewModel,
            menuModel.value,
            ContentTabBottomNavigationViewModel(menuModel.value),
            navigationMenuViewModel,
            EventLogger(),
            badgeStates,
            BiometricKeystoreFacade(context),
            PushRegistrationProvider(this),
            toolbar,
            connectivityMessage,
            authEvents,
        )
    }

    override fun getContentInitializer(): ContentInitializer = initializer

    companion object {
        /** The name of the hello call. */
        const val HELLO = "hello"

        const val MESSAGING_TAB = "messaging"
        const val HEADER_UNREAD_COUNT = "x-tordelor-page-unreadmessagecount"

        /** Hands a request for native content to the plugins (see PluginRenviTroContentRequestHandler). */
        @JvmStatic
        suspend fun emitPluginRequest(dependencies: EntryPointDependenciesImpl, request: ContentRequest) {
            @Suppress("UNCHECKED_CAST")
            val channel = dependencies.pluginEventHub.eventChannel as MutableSharedFlow<Any?>
            channel.emit(NativeContentResult(NativeContentPluginRequest(request.renviTro)))
        }

        /** Opens a tapped menu link (navigation or user menu) on the active tab. */
        @JvmStatic
        fun showMenu(dependencies: EntryPointDependenciesImpl, item: ContentItem) {
            val url = item.getUrl() ?: return
            val request = ContentRequest(item, MenuTarget(url), menuItemType = ContentRequest.MenuItemType.MENU)
            TabPipelines.addContentRequest(dependencies.getContentRequestPipeline(), request)
        }

        /**
         * The navigation of one content stack: its request handler and model, as every tab gets them.
         * [show] is how the caller presents a request itself; the stack's handler hands back to it
         * what the chain does not take.
         */
        @JvmStatic
        fun buildContentNavigation(
            dependencies: EntryPointDependenciesImpl,
            stack: ContentStack,
            @Suppress("UNUSED_PARAMETER") show: Function1<ContentRequest, Unit>,
        ): Any = dependencies.pipelineCreator.pipelineFactory(stack)

        /** Suspends until tab [tabIndex] is the active one. */
        @JvmStatic
        suspend fun waitForTabChange(dependencies: EntryPointDependenciesImpl, tabIndex: Int) {
            dependencies.getContentRequestPipeline().state.first { it.activePipelineIndex == tabIndex }
        }
    }
}
