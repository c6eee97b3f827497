package app.dependencies

import app.content.RequestHolder
import kotlin.coroutines.Continuation

/** Switches to tab [tabIndex] and queues [request] on it (see RequestSwitchTabContinuation). */
class TabSelectionCoroutine(
    private val dependencies: EntryPointDependenciesImpl,
    private val tabIndex: Int,
    private val request: RequestHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : CoroutineBlock() {
    override suspend fun run() {
        RequestSwitchTabContinuation(dependencies.coroutineScope, dependencies, tabIndex, request).run()
    }
}
