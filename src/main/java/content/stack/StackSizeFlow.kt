/*
 * Maps nullable stack states to their entry counts through StackSizeCollector, emitting nothing
 * for null states, and each collect re-collects the source.
 */
package content.stack

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun StackSizeFlow(source: Flow<ContentStackState?>) = object : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(
            StackSizeCollector(
                collector = collector
            )
        )
    }
}
