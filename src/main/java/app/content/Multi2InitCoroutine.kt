package app.content

import kotlinx.coroutines.coroutineScope

internal class Multi2InitCoroutine(
    private val multi2: PipelineViewModel
) {
    suspend fun run() {
        val pipelineListStream = w9.n_2.a(multi2.pipelineStateFlow) { state: PipelineState -> state.pipelines }
        val pipelineListStreamAdapter = Multi2InitEmitter(multi2)

        androidx.activity.p_2.j(pipelineListStream) { pipelineListStreamAdapter(it) }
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
