/*
 * Watches the view model's pipeline state and runs UpdatePipelinesCoroutine each time the list of
 * pipelines changes. run suspends for as long as the state flow is being collected.
 * PipelineListUpdater runs each update inside its own coroutine scope.
 */
package app.content

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

internal class PipelineListCollector(
    private val viewModel: PipelineViewModel
) {
    suspend fun run() {
        val pipelineListStream = viewModel.pipelineStateFlow.distinctUntilChangedBy { state: PipelineState -> state.pipelines }
        val pipelineListStreamAdapter = PipelineListUpdater(viewModel)

        // collectLatest cancels an update that is still running once a newer pipeline list
        // arrives, so only the latest list's update completes.
        pipelineListStream.collectLatest { pipelineListStreamAdapter(it) }
    }


    private class PipelineListUpdater(
        private val viewModel: PipelineViewModel
    ) {
        suspend operator fun invoke(
                value: PipelineState
        ) {

            // coroutineScope holds each value until UpdatePipelinesCoroutine and any children it
            // starts here complete, so pipeline updates never overlap.
            coroutineScope {
                val innerCoroutine =
                        UpdatePipelinesCoroutine(
                                viewModel,
                                value
                        )
                innerCoroutine.invoke(this@coroutineScope)
            }
        }

    }
}
