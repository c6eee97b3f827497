/*
 * Turns a flow of stack states into a flow of their entry lists.
 */
package content.stack

import app.content.RequestHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun StackListFlow(source: Flow<ContentStackState>): Flow<List<RequestHolder>> = object : Flow<List<RequestHolder>> {
    override suspend fun collect(collector: FlowCollector<List<RequestHolder>>) {
        // Each collect starts its own collection of the source, wrapped in a StackListCollector.
        source.collect(
            StackListCollector(
                collector = collector
            )
        )
    }
}
