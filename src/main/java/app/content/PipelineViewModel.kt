package app.content

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import app.content.binding.ContentViewModel
import app.content.binding.TabbedContentViewModel
import app.content.errors.ContentRequestErrorHandler
import app.content.pipeline.ContentRequestPipeline
import app.dependencies.CalendarStateProvider
import app.ui.coroutines.ActivityLifecycleMonitor
import au.edu.uow.myuow.R
import app.content.ViewModelOwnerResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import toolbar.ToolbarViewModel

class PipelineController(

    coroutineScope: CoroutineScope,

    pipelineState: StateFlow<PipelineStackState>,

    private val tabbedContentViewModel: TabbedContentViewModel,

    /**
     * Supplies the toolbar that pipelines update.
     */
    calendarStateProvider: CalendarStateProvider,

    private val refreshRequests: SharedFlow<Unit>,

    private val activityLifecycleMonitor: ActivityLifecycleMonitor,

    private val contentRequestRunner: ContentRequestRunner,

    private val contentRequestErrorHandler: ContentRequestErrorHandler,

    private val contentRequestViewModelLookup: ViewModelOwnerResolver
) : Condition {

    /**
     * Closes the full-screen custom view if it currently shows anything.
     */
    override fun check(): Boolean =
        activityLifecycleMonitor.currentActivity()
            ?.findViewById<ViewGroup>(R.id.screen_view_model_custom_view)
            ?.takeIf { it.childCount > 0 }
            ?.also { container ->
                container.removeAllViews()
                // Hiding the container as well keeps an empty full-screen view from covering the
                // screen. check() returns true only when there were children to remove.
                container.visibility = View.GONE
            } != null

    /**
     * This is called on every title update, so the toolbar is looked up at that moment rather than
     * kept.
     */
    private val toolbarProvider: () -> ToolbarViewModel = calendarStateProvider

    private val mainScope: CoroutineScope = coroutineScope + Dispatchers.Main

    /**
     * Until the first collector starts the upstream, this holds an empty stack. With Lazily, the
     * upstream then runs for the whole life of the scope.
     */
    private val pipelineStack: StateFlow<PipelineStackState> =
        pipelineState.stateIn(coroutineScope, SharingStarted.Lazily, PipelineStackState(emptyList(), -1))

    /**
     * The last entry counts as the active pipeline (see isActivePipeline).
     */
    private var pipelineViewModels: List<PipelineViewModel> = emptyList()

    /**
     * This stays null until the first tab selection is emitted.
     */
    private val activeTab =
        ActiveTabFlow(tabbedContentViewModel.contentTabs.map(ContentTabSelector).asFlow())
            .stateIn(coroutineScope, SharingStarted.Lazily, null)

    val activityEvents =
        LifecycleEventMapper(LifecycleEventFilter(LifecycleEventSource(activityLifecycleMonitor.lifecycleEvents)))

    /**
     * Runs the content request of a pipeline; failures are reported on the owner's scope.
     */
    suspend fun loadContent(request: ContentRequest, pipelineViewModel: PipelineViewModel) {
        val pipeline = pipelineViewModel.pipeline
        val contentViewModel = pipelineViewModel.contentViewModel
        val owner = contentRequestViewModelLookup.resolve(request)
        // The flag is true only while execute runs. The finally block clears it on success,
        // failure and cancellation.
        pipelineViewModel.isLoadingContent = true
        try {
            contentRequestRunner.execute(
                owner,
                contentViewModel,
                pipeline,
                ::isActivePipeline,
                ::getFullScreenViewContainer,
                ::updateToolbar
            )
        } catch (error: Throwable) {
            // The error is not rethrown. It is handled on the owner's scope, so loadContent
            // returns without waiting for the handler.
            owner.coroutineScope.launch {
                contentRequestErrorHandler.handleError(error)
            }
        } finally {
            pipelineViewModel.isLoadingContent = false
        }
    }

    /**
     * An empty stack means no pipeline is active.
     */
    private fun isActivePipeline(pipeline: ContentRequestPipeline): Boolean =
        pipelineViewModels.lastOrNull()?.pipeline == pipeline

    private suspend fun updateToolbar(title: String) {
        // execute may call this from any dispatcher, and the toolbar is updated on Main.
        withContext(Dispatchers.Main) {
            toolbarProvider().updateTitle(title)
        }
    }

    /**
     * This is null when there is no current activity or it lacks the custom view container.
     */
    private fun getFullScreenViewContainer(): ViewGroup? =
        activityLifecycleMonitor.currentActivity()
            ?.findViewById(R.id.screen_view_model_custom_view)

    data class PipelineViewModel(
        val pipeline: ContentRequestPipeline,
        val contentViewModel: ContentViewModel,
        var isLoadingContent: Boolean = false
    )
}
