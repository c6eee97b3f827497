/*
 * Starts a tab switch as two coroutines that do not depend on each other. One, on the given scope,
 * polls network status and then queues the content request on the tab. The other, on the
 * pipeline's own scope, updates the active index. run does not wait, so the two may finish in
 * either order.
 */
package app.dependencies

import app.content.RequestHolder
import app.content.TabPipelines
import app.content.UpdateActiveIndexRoutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RequestSwitchTabContinuation(
    private val scope: CoroutineScope,
    private val dependencies: EntryPointDependenciesImpl,
    private val tabIndex: Int,
    private val contentRequest: RequestHolder,
) {
    fun run() {
        scope.launch {
            SwitchTabRequestContinuation(dependencies, tabIndex, contentRequest).run()
        }
        val pipeline = dependencies.getContentRequestPipeline()
        pipeline.scope.launch {
            UpdateActiveIndexRoutine(pipeline, tabIndex, false)()
        }
    }

    private class SwitchTabRequestContinuation(
        private val dependencies: EntryPointDependenciesImpl,
        private val tabIndex: Int,
        private val contentRequest: RequestHolder,
    ) {
        suspend fun run() {
            // Polling always finishes before the request is queued, because both steps run one
            // after the other in the same coroutine.
            dependencies.pollNetworkStatus(tabIndex)
            val pipeline: TabPipelines = dependencies.getContentRequestPipeline()
            // Queues the request on the tab just selected.
            pipeline.addContentRequestToPipeline(
                tabIndex,
                contentRequest,
                true
            )
        }
    }
}
