package app.dependencies

import app.content.TabPipelines
import app.content.RequestHolder
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * Opens [request] once the main screen can take it: waits for the first hello to finish (the tabs
 * exist then), then queues the request on the active tab.
 */
class ResponseCoroutine(
    private val dependencies: EntryPointDependenciesImpl,
    private val request: RequestHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : CoroutineBlock() {
    override suspend fun run() {
        dependencies.helloFinishedState.first { it }
        TabPipelines.addContentRequest(dependencies.getContentRequestPipeline(), request)
    }
}
