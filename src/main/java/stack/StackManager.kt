package stack

import content.stack.ContentStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Applies [StackEvent]s to the current stacks ([stacks] is read at each event). An event is
 * applied before [events]' emit returns, so the stacks are reset before anything that follows.
 */
class StackManager(
    private val scope: CoroutineScope,
    private val stacks: () -> List<ContentStack>,
) {
    val events: FlowCollector<StackEvent> = FlowCollector { event ->
        when (event) {
            StackEvent.Reset -> stacks().forEach(ContentStack::reset)
        }
        Timber.d("stack event %s applied in %s", event, scope)
    }
}
