package app.content

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import menu.MenuTarget

class TabPipelines(
    coroutineScope: CoroutineScope,
    val pipelineCreator: ContentRequestPipelineCreator,
) : BackHandler {

    val maxPipelines = 5
    @JvmField val scope = coroutineScope + Dispatchers.Main
    internal val refreshChannel = MutableSharedFlow<PipelineState>()
    private val refreshFlow = refreshChannel.asSharedFlow()
    /**
     * Starts with no pipelines and index -1, meaning none is active. Eagerly subscribes at once,
     * so later emissions to refreshChannel reach state.
     */
    @JvmField val state = refreshChannel.stateIn(
        coroutineScope,
        SharingStarted.Eagerly,
        PipelineState(
            emptyList(),
            -1,
        )
    )

    internal suspend fun applyActiveIndex(
        index: Int,
        animate: Boolean,
        forceTitle: Boolean,
    ) {
        // With no valid active pipeline, such as the initial -1, nothing happens, not even an
        // index change.
        val value = state.value
        val activePipeline: ContentRequestPipeline = value.let {
            it.pipelines.getOrNull(it.activePipelineIndex)
        } ?: return

        // Reselecting the current index emits no state and only re-sends the title when animating.
        if (index == value.activePipelineIndex) {
            if (animate) sendTitleRequest(activePipeline, forceTitle)
        } else {
            refreshChannel.emit(
                PipelineState(
                    value.pipelines,
                    index
                )
            )
        }
    }

    fun addContentRequest(
        request: RequestHolder,
    ) {
        // The index is read now; before the tabs exist it is -1, which the launched work takes as
        // the active tab once they do.
        addContentRequestToPipeline(state.value.activePipelineIndex, request, false)
    }

    fun sendTitleRequest(pipeline: ContentRequestPipeline, forceTitle: Boolean) {
        // A stack holding a single entry gets a title request only when forced.
        if (pipeline.stack.size.value == 1 && forceTitle.not()) return
        pipeline.item.title()?.let { title ->
            ContentRequest(pipeline.item, MenuTarget(title, null, null, true), StackAction.ReplaceEntireStack.INSTANCE)
        }?.also(pipeline.handler::handle)
    }

    /**
     * True when the active stack handled it. Otherwise true only if a tab other than 0 was active, after
     * FirstPipelineRefresher runs.
     */
    override fun handleBack(): Boolean = state.value.run {
        if (pipelines.getOrNull(activePipelineIndex)?.stack?.handleBack() == true) {
            return@run true
        }

        (activePipelineIndex > 0).also { anythingDidChange ->
            val refresher = FirstPipelineRefresher(pipelines, this@TabPipelines)
            if (anythingDidChange) refresher.invoke()
        }
    }

    fun addContentRequestToPipeline(
        pipelineIndex: Int,
        request: RequestHolder,
        replacePipeline: Boolean,
    ) {
        scope.launch {
            // Waits for a non-empty pipeline list, so early requests are held rather than dropped.
            // Index -1 (no tab active yet) means the active tab; another out-of-range index still
            // drops the request.
            var pipeline = state
                .first { it.pipelines.isNotEmpty() }
                .let { it.pipelines.getOrNull(if (pipelineIndex == -1) it.activePipelineIndex else pipelineIndex) }
                ?: return@launch

            // Wait until the pipeline's stack is non-empty: a request made before the tabs existed
            // goes on top of its tab's root page.
            if (replacePipeline || pipelineIndex == -1) {
                pipeline.stack.size.first { it > 0 }
            }

            if (request is ContentRequest) {
                val location = request.location
                if (location is StackAction.PopStackToEntry) {
                    // The request goes to the tab whose stack holds the entry to pop back to,
                    // which becomes the active tab.
                    val pipelines = state.value.pipelines
                    val owner = pipelines.indexOfFirst { candidate ->
                        candidate.stack.stackState.value?.stack?.any { location.matcher.invoke(it) } == true
                    }
                    if (owner >= 0 && pipelines[owner] != pipeline) {
                        applyActiveIndex(owner, animate = false, forceTitle = false)
                        pipeline = pipelines[owner]
                    }
                }
            }

            pipeline.handler.handle(request)
        }
    }

    /** The same state, under the name the toolbar code reads. */
    val pipelineState: StateFlow<PipelineState> get() = state

    companion object {
        /** Java form of [addContentRequest]. */
        @JvmStatic
        fun addContentRequest(tabPipelines: TabPipelines, request: RequestHolder) = tabPipelines.addContentRequest(request)

        /** The active tab of a state: the pipeline at its active index, null when there is none. */
        @JvmStatic
        fun activePipeline(state: PipelineState): ContentRequestPipeline? =
            state.pipelines.getOrNull(state.activePipelineIndex)
    }
}
