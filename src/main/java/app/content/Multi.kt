package app.content

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

internal class Multi(
    coroutineScope: CoroutineScope,
    private val pipelineCreator: ContentRequestPipelineCreator,
) : Condition {

    private val maxPipelines = 5
    private val scope = coroutineScope + Dispatchers.Main
    internal val refreshChannel = MutableSharedFlow<PipelineState>()
    private val refreshFlow = refreshChannel.asSharedFlow()
    /**
     * Starts with no pipelines and index -1, meaning none is active. Eagerly subscribes at once,
     * so later emissions to refreshChannel reach state.
     */
    internal val state = refreshChannel.stateIn(
        coroutineScope,
        SharingStarted.Eagerly,
        PipelineState(
            pipelines = emptyList(),
            activePipelineIndex = -1,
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
                    pipelines = value.pipelines,
                    activePipelineIndex = index
                )
            )
        }
    }

    fun addContentRequest(
        request: RequestHolder,
    ) {
        // The index is read now, but the launched work may run after it has changed.
        addContentRequestToPipeline(state.value.activePipelineIndex, request, false)
    }

    internal fun sendTitleRequest(pipeline: ContentRequestPipeline, forceTitle: Boolean) {
        // A stack holding a single entry gets a title request only when forced.
        if (pipeline.stack.size.value == 1 && forceTitle.not()) return
        pipeline.item.title()?.let { title ->
            ContentRequest(pipeline.item, MenuTarget(title, null, null, true), ReplaceEntireStack)
        }?.also(pipeline.handler::handle)
    }

    /**
     * True when the active stack handled it. Otherwise true only if the index was not 0, after
     * FirstPipelineRefresher runs.
     */
    override fun check(): Boolean = state.value.run {
        if (pipelines.getOrNull(activePipelineIndex)?.stack?.check() == true) {
            return@run true
        }

        (activePipelineIndex != 0).also { anythingDidChange ->
            val refresher = FirstPipelineRefresher(pipelines, this@Multi)
            if (anythingDidChange) refresher.refreshPipeline()
        }
    }

    private fun addContentRequestToPipeline(
        pipelineIndex: Int,
        request: RequestHolder,
        replacePipeline: Boolean,
    ) {
        scope.launch {
            // Waits for a non-empty pipeline list, so early requests are held rather than dropped.
            // An out-of-range index still drops the request.
            val pipeline = state
                .first { it.pipelines.isNotEmpty() }
                .pipelines
                .getOrNull(pipelineIndex) ?: return@launch

            // Wait until the pipeline's stack is non-empty.
            if (replacePipeline) {
                pipeline.stack.size.first { it > 0 }
            }

            if (request is ContentRequest) {
                val location = request.location
                if (location is PopStackToEntry) {
                }
            }

            pipeline.handler.handle(request)
        }
    }
}
