/*
 * Turns each pipeline state from a shared flow into its pipeline count by wrapping the downstream
 * collector in one that forwards value.pipelines.size.
 */
package app.content

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each pipeline state to its number of pipelines
internal class PipelineCountFlow(
        private val source: kotlinx.coroutines.flow.SharedFlow<PipelineState>
): Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // The source is a SharedFlow, so this collection never ends on its own.
        source.collect(PipelineCountCollector(collector))
    }

    class PipelineCountCollector(
            private val collector: FlowCollector<Int>
    ): FlowCollector<PipelineState> {
        override suspend fun emit(value: PipelineState) {
            collector.emit(value.pipelines.size)
        }
    }

}
