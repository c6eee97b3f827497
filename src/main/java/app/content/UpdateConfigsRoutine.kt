/*
 * Publishes a new tab layout: the state with these pipelines and active index, 0 by default, is
 * built once at construction and emitted on the refresh channel that feeds the shared state.
 */
package app.content

import kotlinx.coroutines.CoroutineScope

class UpdateConfigsRoutine(
    private val tabPipelines: TabPipelines,
    private val pipelines: List<ContentRequestPipeline>,
    private val activeIndex: Int = 0,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    private val newState = PipelineState(pipelines, activeIndex)

    suspend operator fun invoke() {
        tabPipelines.refreshChannel.emit(newState)
    }
}
