/*
 * Forwards the active pipeline's stack size into a producer channel.
 */
package app.content

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

class StackSizeCoroutine(private val initializer: ContentInitializer) {

    suspend operator fun invoke(producer: ProducerScope<Int>) {
        // collectLatest cancels the previous size collection on each new state, and a null
        // pipeline or stack sends nothing.
        initializer.tabPipelines.pipelineState.collectLatest {
            TabPipelines.activePipeline(it)?.stack?.size?.collectLatest {
                producer.send(it)
            }
        }
    }
}
