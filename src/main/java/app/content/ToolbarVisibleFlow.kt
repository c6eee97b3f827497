package app.content

import app.api.sequence.OptionalEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the toolbar state to whether the toolbar is visible; a missing state counts as visible.
 */
internal class ToolbarVisibleFlow(
        private val source: kotlinx.coroutines.flow.SharedFlow<OptionalEntry?>
): Flow<Boolean>
{

    override suspend fun collect(collector: FlowCollector<Boolean>)
    {
        source.collect(ToolbarVisibleCollector(collector))
    }

    class ToolbarVisibleCollector(
            private val collector: FlowCollector<Boolean>
    ): FlowCollector<OptionalEntry?> {
        override suspend fun emit(
                value: OptionalEntry?
        ) {
            // Emits false only for a non-null entry whose isToolbarVisible is false; null and
            // visible entries both emit true.
            collector.emit(!(value != null && !value.isToolbarVisible))
        }
    }

}
