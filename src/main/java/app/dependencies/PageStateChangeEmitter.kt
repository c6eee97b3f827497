package app.dependencies

import app.api.sequence.PageStateChange
import kotlinx.coroutines.CoroutineScope

class PageStateChangeEmitter(
    private val dependencies: EntryPointDependenciesImpl,
    private val change: PageStateChange,
) {
    suspend fun run(scope: CoroutineScope) {
        // The emit call suspends this run until the change is accepted.
        dependencies.getPageStateChanges().emit(change)
    }
}
