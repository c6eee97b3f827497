/*
 * Forwards only each state's entry list to the wrapped list collector, dropping its operation and
 * removed entries.
 */
package content.stack

import app.content.RequestHolder
import kotlinx.coroutines.flow.FlowCollector

class StackListCollector(private val collector: FlowCollector<List<RequestHolder>>) : FlowCollector<ContentStackState> {
    override suspend fun emit(value: ContentStackState) {
        collector.emit(value.stack)
    }
}
