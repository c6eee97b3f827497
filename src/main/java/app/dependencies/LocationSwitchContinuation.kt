package app.dependencies

import app.api.sequence.BooleanSource
import kotlinx.coroutines.CoroutineScope

class LocationSwitchContinuation(
    private val dependencies: EntryPointDependenciesImpl,
    private val handler: BooleanSource,
) {
    suspend fun run(scope: CoroutineScope) {
        // The emit call suspends this run until the handler is accepted.
        dependencies.getPageStateChanges().emit(handler)
    }
}
