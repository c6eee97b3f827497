/*
 * Passes on the entry count of each non-null state.
 */
package content.stack

import kotlinx.coroutines.flow.FlowCollector

class StackSizeCollector(private val collector: FlowCollector<Int>) : FlowCollector<ContentStackState?> {
    override suspend fun emit(value: ContentStackState?) {
        // A null state, as after reset(), emits no count.
        value?.stack?.size?.let {
            collector.emit(it)
        }
    }
}
