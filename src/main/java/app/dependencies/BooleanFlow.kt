/*
 * Turns a flow of nullable holders into plain booleans. collect wraps the downstream collector in
 * a private collector, so each source element gives exactly one boolean.
 */
package app.dependencies

import app.api.sequence.BooleanSourceHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFlow(
    private val source: Flow<BooleanSourceHolder?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BooleanMapCollector(collector))
    }

    private class BooleanMapCollector(
        private val delegate: FlowCollector<Boolean>,
    ) : FlowCollector<BooleanSourceHolder?> {
        override suspend fun emit(value: BooleanSourceHolder?) {
            // A missing holder counts as true. So null gives true, while a holder whose flag is
            // false gives false.
            delegate.emit(value?.flag ?: true)
        }
    }
}
