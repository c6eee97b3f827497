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
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

class ContentInitializer(
    val coroutineScope: CoroutineScope,
    private val apiSequencer: ApiSequencer,
    val multi: Multi,
    private val multi2: PipelineViewModel,
    val activityResult: kotlinx.coroutines.flow.MutableSharedFlow<ActivityResult?>,
    private val modalContentPresenter: ContentPresenter,
    private val loginContentPresenter: ContentPresenter,
    private val titleFlow: Flow<String>,
    private val loginTokenHandler: LoginTokenHandler,
    private val siteRequestRepository: SiteRequestRepository,
    private val siteTheme: Flow<SiteTheme>,
    private val userMenuPresenter: UserMenuPresenter,
    private val screenViewModel: InternalBrowserState,
    private val tabbedContentViewModel: TabbedContentViewModel,
    private val bottomNavigationViewModel: BottomNavigationViewModel,
    private val contentTabBottomNavigationViewModel: ContentTabBottomNavigationViewModel,
    private val navigationMenuViewModel: NavigationMenuViewModel,
    private val logger: Logger,
    private val badgeStates: Flow<BadgeState>,
    private val biometricKeystoreFacade: BiometricKeystoreFacade,
    private val pushRegistrationProvider: PushRegistrationProvider
) {
    private val initialized = AtomicBoolean(false)
    private val flowSource = FlowSource(apiSequencer.state)
    private val badgeCoroutine = ToolbarBadgeCoroutine()
    private val badgeState = combine(flowSource, badgeStates, badgeCoroutine)
    private val loggedIn = MutableStateFlow(false)
    var pendingRootUrl: ContentItem? = null
    var authMonitorJob: Job? = null

    suspend fun loadTabs(tabs: List<ContentTabConfiguration>) {
        // The pending root url is read once and cleared before the tabs are built, so a later
        // loadTabs call never reuses it.
        val preRootUrl = pendingRootUrl
        pendingRootUrl = null
        // only the first tab receives the pending root url
        val pipelineConfigs = tabs.mapIndexed { i, it ->
            PipelineConfig(it.rootUrl, if (i == 0) preRootUrl else null, it.id)
        }
        // Pipelines are built only for the first multi.maxPipelines tabs, and any further tabs get
        // none.
        val pipelines = pipelineConfigs.take(multi.maxPipelines).map { (rootRenviTro, urlNav, tabId) ->
            val stackEntry = multi.pipelineCreator.stackFactory.create(false, tabId)
            val (pipelineContentHandler, pipelineModel) = multi.pipelineCreator.pipelineFactory(stackEntry)
            val contentRequest = multi.pipelineCreator.createContentRequest(
                pipelineContentHandler,
                rootRenviTro
            )
            // Each pipeline's active state drives updates to its own content request. The
            // collector runs in the pipeline creator's scope, so it lasts as long as that scope
            // does.
            ActiveStateCollector(stackEntry.activeState)
                .onEach(
                    ContentRequestUpdater(
                        multi.pipelineCreator,
                        contentRequest,
                        multi.pipelineCreator.handler
                    )
                )
                .launchIn(multi.pipelineCreator.scope)
            PipelineEntry(
                rootRenviTro,
                contentRequest,
                stackEntry,
                pipelineModel,
                urlNav
            )
        }
        // The pipeline configs are applied in a separate coroutine, so loadTabs can return before
        // they are installed.
        multi.scope.launch(block = UpdateConfigsRoutine(multi, pipelines))
        configureBottomNavigation(tabs)
    }

    val loggedInState: StateFlow<Boolean> = loggedIn.asStateFlow()

    suspend fun configureBottomNavigation(contentTabConfigurations: List<ContentTabConfiguration>) {
        val tabConfigs = contentTabConfigurations.map {
            // Only the "messaging" tab follows the live badge states. Every other tab is given a
            // fixed hidden badge.
            when (it.id) {
                "messaging" -> BottomTabConfiguration(it, badgeStates)
                else -> BottomTabConfiguration(it, flowOf(BadgeState.Hidden))
            }
        }

        // The navigation view model values are set on the main dispatcher.
        withContext(Dispatchers.Main) {
            val items = tabConfigs.mapIndexed { index, item ->
                val iconId = item.contentTab.iconName.let { BadgeIcons.map[it] }
                MenuItemViewModel(
                    index = index,
                    id = item.contentTab.id,
                    title = item.contentTab.title,
                    iconLight = iconId?.small,
                    iconDark = iconId?.large,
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

    companion object {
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
