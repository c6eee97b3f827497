package app.content

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

internal class Multi2InitCoroutine(
    private val multi2: PipelineViewModel
) {
    suspend fun run() {
        val pipelineListStream = multi2.pipelineStateFlow.distinctUntilChangedBy { state: PipelineState -> state.pipelines }
        val pipelineListStreamAdapter = Multi2InitEmitter(multi2)

        pipelineListStream.collectLatest { pipelineListStreamAdapter(it) }
    }


    private class Multi2InitEmitter(
        private val multi2: PipelineViewModel
    ) {
        suspend operator fun invoke(
                value: PipelineState
        ) {

            // coroutineScope holds each value until UpdatePipelinesCoroutine and any children it
            // starts here complete, so pipeline updates never overlap.
            coroutineScope {
                val innerCoroutine =
                        UpdatePipelinesCoroutine(
                                multi2,
                                value
                        )
                innerCoroutine.invoke(this@coroutineScope)
            }
        }

    }
}
