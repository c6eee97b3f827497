package app.content

import androidx.lifecycle.asLiveData
import app.api.sequence.ApiSequencer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import app.analytics.AuthStateHolder
import app.api.sequence.AuthResult
import app.api.sequence.OptionalEntry
import app.content.binding.ScreenViewModel
import app.content.binding.NavigationMenuViewModel
import app.content.binding.TabbedContentViewModel
import app.dependencies.PushRegistrationProvider
import app.renvitro.ContentItem
import app.renvitro.RenviTroCreator
import app.site.SiteRequestRepository
import app.theme.SiteTheme
import app.ui.coroutines.ActivityResult
import auth.AuthEvent
import bottomnavigation.BadgeState
import bottomnavigation.BottomNavigationViewModel
import bottomnavigation.BottomTabConfiguration
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.SharingStarted
import login.LoginTokenHandler
import menu.MenuTarget
import navigation.ContentPresenter
import network.LoadState
import tab.TabItem
import toolbar.ToolbarViewModel
import usermenu.UserMenuPresenter

class ContentInitializer(
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val apiSequencer: ApiSequencer,
    @JvmField val tabPipelines: TabPipelines,
    @JvmField val pipelineViewModel: PipelineViewModel,
    val activityResult: kotlinx.coroutines.flow.MutableSharedFlow<ActivityResult?>,
    private val modalContentPresenter: ContentPresenter,
    @JvmField val loginContentPresenter: ContentPresenter,
    private val titleFlow: Flow<String>,
    @JvmField val loginTokenHandler: LoginTokenHandler,
    private val siteRequestRepository: SiteRequestRepository,
    private val siteTheme: Flow<SiteTheme>,
    @JvmField val userMenuPresenter: UserMenuPresenter,
    private val screenViewModel: ScreenViewModel,
    private val tabbedContentViewModel: TabbedContentViewModel,
    private val bottomNavigationViewModel: BottomNavigationViewModel,
    private val contentTabBottomNavigationViewModel: ContentTabBottomNavigationViewModel,
    private val navigationMenuViewModel: NavigationMenuViewModel,
    @JvmField val logger: Logger,
    private val badgeStates: Flow<BadgeState>,
    private val biometricKeystoreFacade: BiometricKeystoreFacade,
    private val pushRegistrationProvider: PushRegistrationProvider,
    /** The toolbar of the main screen. */
    private val toolbar: ToolbarViewModel,
    /** The offline banner; its network status drives it. */
    private val connectivityMessageViewModel: ConnectivityMessageViewModel,
    /** Logins and logouts as they complete (internal or external login). */
    private val authEvents: Flow<AuthEvent> = emptyFlow(),
) {
    private val initialized = AtomicBoolean(false)
    private val noSiteResult = NoSiteResultFlow(apiSequencer.state)
    private val badgeCoroutine = ToolbarBadgeCoroutine(3, null) as suspend (Boolean, BadgeState) -> BadgeState
    private val badgeState = combine(noSiteResult, badgeStates, badgeCoroutine)
    private val loggedIn = MutableStateFlow(false)
    @JvmField var pendingRootUrl: ContentItem? = null
    @JvmField var authMonitorJob: Job? = null

    suspend fun loadTabs(tabs: List<ContentTabConfiguration>) {
        // The pending root url is read once and cleared before the tabs are built, so a later
        // loadTabs call never reuses it.
        val preRootUrl = pendingRootUrl
        pendingRootUrl = null
        // only the first tab receives the pending root url
        val pipelineConfigs = tabs.mapIndexed { i, it ->
            PipelineConfig(it.rootUrl, if (i == 0) preRootUrl else null, it.id)
        }
        // Pipelines are built only for the first tabPipelines.maxPipelines tabs, and any further tabs get
        // none.
        val pipelines = pipelineConfigs.take(tabPipelines.maxPipelines).map { (rootRenviTro, pendingItem, tabId) ->
            val stack = tabPipelines.pipelineCreator.stackFactory.create(false, tabId)
            val (pipelineContentHandler, pipelineModel) = tabPipelines.pipelineCreator.pipelineFactory(stack)
            val contentRequest = tabPipelines.pipelineCreator.createContentRequest(
                pipelineContentHandler,
                rootRenviTro
            )
            // Each pipeline's active state drives updates to its own content request. The
            // collector runs in the pipeline creator's scope, so it lasts as long as that scope
            // does.
            StackResetFlow(stack.activeState)
                .onEach(
                    ContentRequestUpdater(
                        tabPipelines.pipelineCreator,
                        contentRequest,
                        pipelineContentHandler
                    )
                )
                .launchIn(tabPipelines.pipelineCreator.scope)
            PipelineEntry(
                rootRenviTro,
                contentRequest,
                stack,
                pipelineModel,
                pendingItem
            )
        }
        // The pipeline configs are applied in a separate coroutine, so loadTabs can return before
        // they are installed.
        tabPipelines.scope.launch(block = UpdateConfigsRoutine(tabPipelines, pipelines))
        configureBottomNavigation(tabs)
    }

    val loggedInState: StateFlow<Boolean> = loggedIn.asStateFlow()

    suspend fun configureBottomNavigation(contentTabConfigurations: List<ContentTabConfiguration>) {
        val tabConfigs = contentTabConfigurations.map {
            // Only the "messaging" tab follows the live badge states. Every other tab is given a
            // fixed hidden badge.
            when (it.id) {
                "messaging" -> BottomTabConfiguration(it, badgeStates)
                else -> BottomTabConfiguration(it, flowOf(BadgeState.Hidden.INSTANCE))
            }
        }

        // The navigation view model values are set on the main dispatcher.
        withContext(Dispatchers.Main) {
            val items = tabConfigs.mapIndexed { index, item ->
                val icon = item.contentTab.iconName.let { BadgeIcons.map[it] }
                TabItem(
                    index = index,
                    id = item.contentTab.id,
                    title = item.contentTab.title,
                    iconLight = icon?.light,
                    iconDark = icon?.dark,
                    onClick = contentTabBottomNavigationViewModel::onClickSelectedMenuItem
                )
            }
            val navigationViewModel = contentTabBottomNavigationViewModel.bottomNavigationViewModel
            navigationViewModel.tabItems.value = items
            val configs = tabConfigs.map(BottomTabConfiguration::badgeConfiguration)
            navigationViewModel.tabs.value =
                CombinedBadges(
                    configs.toList().toTypedArray()
                ).asLiveData()
        }
        // loggedIn becomes true only after the bottom navigation is set up. Nothing here sets it
        // back to false.
        loggedIn.value = true
    }

    /** The site API's results (the main-screen part of each hello). */
    val pipelineRepository: ApiSequencer get() = apiSequencer

    /** True until the first site result arrived. */
    val isLoading = MutableStateFlow(true)

    /** The root screen: content, toolbar, drawer menu (header) and bottom bar (footer). */
    val rootViewModel: ScreenViewModel get() = screenViewModel
    val mainContent: TabbedContentViewModel get() = tabbedContentViewModel
    val headerContent: NavigationMenuViewModel get() = navigationMenuViewModel
    val footerContent: BottomNavigationViewModel get() = bottomNavigationViewModel

    /** The bottom bar (its selected tab follows the active tab). */
    @JvmField
    val tabBar: BottomNavigationViewModel = bottomNavigationViewModel

    /** The bottom bar's tap events. */
    val indexSource: ContentTabBottomNavigationViewModel get() = contentTabBottomNavigationViewModel

    /** The tabs. */
    val contentController: TabPipelines get() = tabPipelines

    /** The keystore of remembered credentials. */
    @JvmField
    val keystoreFacade: BiometricKeystoreFacade = biometricKeystoreFacade

    /** The current auth state (analytics events read it). */
    @JvmField
    val authStateHolder = AuthStateHolder(apiSequencer.content.authState)

    /** The tab list for one URL (see the companion's createUrl). */
    fun createUrl(url: String?): List<ContentTabConfiguration> = Companion.createUrl(url)

    /**
     * Opens [item]: before the tabs exist the first tab starts with it, afterwards it goes to the
     * active tab. Called on the main thread.
     */
    fun openUrl(item: ContentItem) {
        if (tabPipelines.state.value.pipelines.isEmpty()) {
            pendingRootUrl = item
        } else {
            tabPipelines.addContentRequest(ContentRequest(item, MenuTarget(item.getUrl() ?: "")))
        }
    }

    /**
     * Starts the main screen's flows (once): tabs from the site's results, each tab's first page,
     * tab taps, toolbar (title, user-menu button, image, visibility), auth events and results,
     * the offline banner.
     */
    fun initialize() {
        if (!initialized.compareAndSet(false, true)) return
        val scope = coroutineScope
        // Logins and logouts: keystore, remembered credentials, login dialog, pending root URL.
        authEvents.onEach(suspendAction<AuthEvent>(AuthEventCollector(this, null))).launchIn(scope)
        // Auth results: pending root cleared, tabs refreshed, analytics.
        val authResults: SharedFlow<AuthResult> = apiSequencer.content.authState
            .mapNotNull { it?.authResult }
            .distinctUntilChanged()
            .shareIn(scope, SharingStarted.Eagerly)
        authResults.onEach(suspendAction<AuthResult>(PendingRootResetCollector(this, null))).launchIn(scope)
        authResults.onEach(suspendAction<AuthResult>(AuthResultTabRefresher(this, null))).launchIn(scope)
        val authUrls = apiSequencer.content.authState.map { it?.url ?: "" }
        @Suppress("UNCHECKED_CAST")
        combine(authResults, authUrls, AuthAnalyticsLogger(this, null) as suspend (AuthResult, String) -> Unit)
            .launchIn(scope)
        authResults.onEach { if (it.isLogout) withContext(Dispatchers.Main) { modalContentPresenter.dismiss() } }
            .launchIn(scope)
        // A login in progress: a cancelled external login reloads the tabs.
        apiSequencer.content.authState.filterNotNull()
            .onEach { AuthCancellationMonitor(this).monitor(it) }
            .launchIn(scope)
        // The user-menu button in the toolbar.
        @Suppress("UNCHECKED_CAST")
        combine(
            apiSequencer.content.userMenu.filterNotNull(),
            apiSequencer.content.navigationMenu.filterNotNull(),
            // A new theme colour rebuilds the button (its icon follows the colour).
            combine(badgeState, ThemeColorFlow(siteTheme)) { badge, _ -> badge },
            UserMenuItemBuilder(this, null) as suspend (app.api.sequence.SettingsEntry, app.api.sequence.ContentTabs, BadgeState) -> toolbar.ToolbarButton
        ).onEach { button -> withContext(Dispatchers.Main) { toolbar.menuItems.value = listOf(button) } }
            .launchIn(scope)
        // Each new tab list: every tab loads its first page.
        tabPipelines.state.distinctUntilChangedBy { it.pipelines }
            .onEach(suspendAction<PipelineState>(InitializePipelinesCoroutine(this, null)))
            .launchIn(scope)
        // The active tab is the bottom bar's selection.
        tabPipelines.state.onEach(suspendAction<PipelineState>(TabBarIndexCollector(this, null))).launchIn(scope)
        // Bottom-bar taps.
        scope.launch(Dispatchers.Main) { TabTapCollector(this@ContentInitializer).run() }
        // Toolbar: the site title until a page sets one, the image, the visibility.
        titleFlow.onEach { title -> withContext(Dispatchers.Main) { toolbar.updateTitle(title) } }.launchIn(scope)
        setToolbarImage()
        setToolbarVisibility()
        // A site switch shows the splash until the new site's result.
        siteRequestRepository.siteRequests.onEach {
            pendingRootUrl = null
            isLoading.value = true
        }.launchIn(scope)
        // Push registration once the tabs are up.
        scope.launch {
            loggedInState.first { it }
            runCatching { pushRegistrationProvider.invoke() }
                .onFailure { timber.log.Timber.w(it, "push registration not started") }
        }
        // The offline banner: shown while offline; back online, it is removed and the page retried.
        scope.launch(Dispatchers.Main) {
            var wasOffline = false
            connectivityMessageViewModel.networkStatus.collect { state ->
                val offline = state is LoadState.Offline
                rootViewModel.connectivity.value = if (offline) connectivityMessageViewModel else null
                connectivityMessageViewModel.isOnline.value = !offline
                if (wasOffline && state is LoadState.Connected) {
                    connectivityMessageViewModel.retryEvents.emit(Unit)
                }
                wasOffline = offline
            }
        }
        // While offline the site is tried again now and then: a server that is back ends it too.
        scope.launch(Dispatchers.Main) {
            connectivityMessageViewModel.networkStatus.collectLatest { state ->
                while (state is LoadState.Offline) {
                    delay(OFFLINE_RETRY_MILLIS)
                    connectivityMessageViewModel.retryEvents.emit(Unit)
                }
            }
        }
        connectivityMessageViewModel.retryEvents.onEach {
            withContext(Dispatchers.Main) { pipelineViewModel.reloadActive() }
        }.launchIn(scope)
        // The site's results: tabs.
        scope.launch { ContentInitializerTask(this@ContentInitializer, toolbar).invoke() }
    }

    /** The toolbar image: the image of the active tab, else the site's primary image. */
    private fun setToolbarImage() {
        val siteConfig = apiSequencer.themeEntry
        @Suppress("UNCHECKED_CAST")
        val toolbarImageUrls = combine(
            siteConfig.map { it?.toolbarImages ?: app.api.sequence.ImageUrlSource.Primary },
            siteConfig.map { it?.toolbarImageUrl },
            ToolbarImageUrlsCollector(3, null) as suspend (app.api.sequence.ImageUrlSource, String?) -> List<ContentItem?>
        )
        @Suppress("UNCHECKED_CAST")
        combine(
            tabPipelines.state.map { it.activePipelineIndex },
            toolbarImageUrls,
            ToolbarImageCollector(3, null) as suspend (Int, List<ContentItem?>) -> ContentItem?
        ).onEach { image -> withContext(Dispatchers.Main) { toolbar.imageUrl.value = image?.getUrl() } }
            .launchIn(coroutineScope)
    }

    /**
     * The toolbar is hidden only when the site config hides it, there is one tab, and that tab's
     * stack holds one entry.
     */
    fun setToolbarVisibility() {
        val stackSize = channelFlow { StackSizeCoroutine(this@ContentInitializer).invoke(this) }
        @Suppress("UNCHECKED_CAST")
        val hideToolbar = combine(
            ToolbarVisibleFlow(apiSequencer.themeEntry),
            PipelineCountFlow(tabPipelines.state),
            stackSize,
            ToolbarVisibilityCoroutine(4, null) as suspend (Boolean, Int, Int) -> Boolean
        )
        hideToolbar.distinctUntilChanged()
            .onEach(suspendAction<Boolean>(SetToolbarVisibilityStep(toolbar, null)))
            .flowOn(Dispatchers.Main)
            .launchIn(coroutineScope)
    }

    companion object {
        /** How often the site is tried again while offline. */
        const val OFFLINE_RETRY_MILLIS = 15_000L

        @Suppress("UNCHECKED_CAST")
        private fun <T> suspendAction(block: Any): suspend (T) -> Unit = block as suspend (T) -> Unit

        /**
         * Returns an empty list when RenviTroCreator.create gives null. Otherwise it returns one tab
         * where only the url is filled in.
         */
        fun createUrl(url: String?): List<ContentTabConfiguration> {
            val renviTro = RenviTroCreator.create(url)
            val contentTabConfiguration =
                renviTro?.let { ContentTabConfiguration("", "", renviTro, "") }
            return contentTabConfiguration?.let { listOf(it) } ?: emptyList()
        }
    }
}
