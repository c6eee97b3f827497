package app.content

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import app.content.binding.ContentViewModel
import app.content.binding.TabbedContentViewModel
import app.content.errors.ContentRequestErrorHandler
import app.dependencies.ToolbarViewModelProvider
import app.ui.coroutines.ActivityLifecycleMonitor
import au.edu.uow.myuow.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import androidx.lifecycle.LiveData
import app.content.binding.WebContentViewModel
import app.content.binding.WebViewViewModel
import stack.StackManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import toolbar.ToolbarViewModel

class PipelineViewModel(

    coroutineScope: CoroutineScope,

    pipelineState: StateFlow<PipelineStackState>,

    @JvmField val tabbedContentViewModel: TabbedContentViewModel,

    /**
     * Supplies the toolbar that pipelines update.
     */
    toolbarProvider: () -> ToolbarViewModel?,

    private val refreshRequests: SharedFlow<Unit>,

    private val activityLifecycleMonitor: ActivityLifecycleMonitor,

    private val contentRequestRunner: ContentRequestRunner,

    private val contentRequestErrorHandler: ContentRequestErrorHandler,
) : BackHandler {

    /**
     * Closes the full-screen custom view if it currently shows anything.
     */
    override fun handleBack(): Boolean =
        activityLifecycleMonitor.currentActivity()
            ?.findViewById<ViewGroup>(R.id.screen_view_model_custom_view)
            ?.takeIf { it.childCount > 0 }
            ?.also { container ->
                container.removeAllViews()
                // Hiding the container as well keeps an empty full-screen view from covering the
                // screen. handleBack() returns true only when there were children to remove.
                container.visibility = View.GONE
            } != null

    /**
     * This is called on every title update, so the toolbar is looked up at that moment rather than
     * kept.
     */
    private val toolbarProvider: () -> ToolbarViewModel? = toolbarProvider

    private val mainScope: CoroutineScope = coroutineScope + Dispatchers.Main

    /**
     * Until the first collector starts the upstream, this holds an empty stack. With Lazily, the
     * upstream then runs for the whole life of the scope.
     */
    @JvmField val pipelineStateFlow: StateFlow<PipelineStackState> =
        pipelineState.stateIn(coroutineScope, SharingStarted.Lazily, PipelineStackState(emptyList(), -1))

    /**
     * One entry per tab, in tab order (see isActivePipeline for the active one).
     */
    @JvmField var pipelines: List<Pipeline> = emptyList()

    /**
     * This stays null until the first tab selection is emitted.
     */
    private val activeTab =
        ActiveTabFlow(tabbedContentViewModel.selectedPage.map(ContentTabSelector).asFlow())
            .stateIn(coroutineScope, SharingStarted.Lazily, null)

    val activityEvents =
        LifecycleEventMapper(LifecycleEventFilter(LifecycleEventSource(activityLifecycleMonitor.lifecycleEvents)))

    /** The monitor of the current activity (the full-screen container is looked up in it). */
    @JvmField
    val lifecycleMonitor: ActivityLifecycleMonitor = activityLifecycleMonitor

    /** Resets the tabs' stacks before the tabs are rebuilt. */
    @JvmField
    val stackManager = StackManager(mainScope) { pipelines.map { it.pipeline.stack } }

    /** The web view model of the active tab's current page, null while there is none. */
    @JvmField
    internal val activeContentFlow: StateFlow<WebViewViewModel?> = activeTab
        .flatMapLatest { tab ->
            @Suppress("UNCHECKED_CAST")
            (WebContentSelector.INSTANCE.invoke(tab) as LiveData<WebContentViewModel?>).asFlow()
        }
        .map { it?.viewModel }
        .stateIn(mainScope, SharingStarted.Eagerly, null)

    init {
        // Tab list changes: a content view model per tab, each tab's page loaded.
        mainScope.launch { PipelineListCollector(this@PipelineViewModel).run() }
        // The active index selects the tab page.
        mainScope.launch {
            pipelineStateFlow.map { ActivePipelineIndexSelector.INSTANCE.invoke(it) as Int }
                .distinctUntilChanged()
                .collect(suspendAction(SelectTabPageStep(this@PipelineViewModel, null)))
        }
        // A refresh request reloads the active page.
        mainScope.launch { refreshRequests.collect(suspendAction(ReloadActivePageStep(this@PipelineViewModel, null))) }
        // A tab shown: its page is reloaded when idle and the page allows it.
        mainScope.launch { activeTab.filterNotNull().collect(suspendAction(ReloadShownTabStep(this@PipelineViewModel, null))) }
        // The activity shown / hidden: pageshow / pagehide in the active page.
        mainScope.launch { PageVisibilityFlow(activityEvents).collect(suspendAction(PageVisibilityScriptStep(this@PipelineViewModel, null))) }
    }

    /** Loads a request into a tab (same as loadContent). */
    suspend fun runPipeline(request: ContentRequest, pipeline: Pipeline) = loadContent(request, pipeline)

    /**
     * Hands [request] to the tab at [index] once that tab exists; [replace] as the stack's root
     * request of the tab.
     */
    fun load(index: Int, request: ContentRequest, replace: Boolean) {
        mainScope.launch { handleContentRequest(this@PipelineViewModel, PendingRequest(index, request), replace) }
    }

    /** Loads the active tab's current request again (a retry). */
    fun reloadActive() {
        val index = pipelineStateFlow.value.activePipelineIndex
        val pipeline = pipelines.getOrNull(index) ?: return
        val request = pipeline.pipeline.stack.stackState.value?.contentRequest as? ContentRequest ?: return
        mainScope.launch { loadContent(request, pipeline) }
    }

    /** The toolbar the titles go to, null when there is none. */
    fun getToolbarViewModel(): ToolbarViewModel? = toolbarProvider()

    /**
     * Runs the content request of a pipeline; failures are reported on the owner's scope.
     */
    suspend fun loadContent(request: ContentRequest, tab: Pipeline) {
        val pipeline = tab.pipeline
        val contentViewModel = tab.contentViewModel
        val owner = pipeline.stack
        // The flag is true only while execute runs. The finally block clears it on success,
        // failure and cancellation.
        tab.isLoadingContent = true
        try {
            contentRequestRunner.execute(
                owner,
                contentViewModel,
                pipeline,
                ::isActivePipeline,
                ::getFullScreenViewContainer,
                ::updateToolbar
            )
        } catch (error: CancellationException) {
            // A cancelled caller stays cancelled.
            throw error
        } catch (error: Throwable) {
            // The error is not rethrown. It is handled on the owner's scope, so loadContent
            // returns without waiting for the handler.
            owner.coroutineScope.launch {
                contentRequestErrorHandler.handleError(error)
            }
        } finally {
            tab.isLoadingContent = false
        }
    }

    /**
     * The active pipeline is the one at the state's active index; with none there, no pipeline is active.
     */
    private fun isActivePipeline(pipeline: ContentRequestPipeline): Boolean =
        TabPipelines.activePipeline(pipelineStateFlow.value) == pipeline

    private suspend fun updateToolbar(title: String) {
        // execute may call this from any dispatcher, and the toolbar is updated on Main.
        // Without a toolbar the title is dropped. The back arrow and the navigation button follow
        // the active tab's stack.
        val toolbar = getToolbarViewModel() ?: return
        withContext(Dispatchers.Main) {
            if (title.isNotBlank()) toolbar.updateTitle(title)
        }
        val stack = TabPipelines.activePipeline(pipelineStateFlow.value)?.stack ?: return
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, UpdateToolbarCoroutine(toolbar, stack, null) as suspend CoroutineScope.() -> Any?)
    }

    /**
     * This is null when there is no current activity or it lacks the custom view container.
     */
    private fun getFullScreenViewContainer(): ViewGroup? =
        activityLifecycleMonitor.currentActivity()
            ?.findViewById(R.id.screen_view_model_custom_view)

    /** A request waiting for its tab. */
    data class PendingRequest(val index: Int, val request: ContentRequest)

    companion object {
        /**
         * Waits until the tab list holds the request's tab, and (for a root request) until that
         * tab's stack is empty or built, then gives the request to the tab.
         */
        @JvmStatic
        suspend fun handleContentRequest(viewModel: PipelineViewModel, contentRequest: PendingRequest?, replace: Any?) {
            val pending = contentRequest ?: return
            val state = viewModel.pipelineStateFlow.first { it.pipelines.size > pending.index }
            val pipeline = state.pipelines[pending.index]
            pipeline.handler.handle(pending.request)
        }

        @Suppress("UNCHECKED_CAST")
        private fun <T> suspendAction(block: Any): suspend (T) -> Unit = block as suspend (T) -> Unit
    }

    data class Pipeline(
        val pipeline: ContentRequestPipeline,
        val contentViewModel: ContentViewModel,
        @JvmField var isLoadingContent: Boolean = false
    )
}
