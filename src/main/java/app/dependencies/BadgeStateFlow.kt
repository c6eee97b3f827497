/*
 * Turns a flow of nullable counts into badge states, one for each element and in the same order.
 * collect wraps the downstream collector in a private collector that maps each count and emits it
 * straight through.
 */
package app.dependencies

import bottomnavigation.BadgeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BadgeStateFlow(
    private val source: Flow<Int?>,
) : Flow<BadgeState> {
    override suspend fun collect(collector: FlowCollector<BadgeState>) {
        source.collect(BadgeStateMapCollector(collector))
    }

    private class BadgeStateMapCollector(
        private val delegate: FlowCollector<BadgeState>,
    ) : FlowCollector<Int?> {
        override suspend fun emit(value: Int?) {
            // Null and zero both hide the badge. Any other value becomes a count, so 5 gives
            // Count(5) and a negative number is shown as a count as well.
            val state = if (value == null || value == 0) {
                BadgeState.Hidden.INSTANCE
            } else {
                BadgeState.Count(value)
            }
            delegate.emit(state)
        }
    }
}
