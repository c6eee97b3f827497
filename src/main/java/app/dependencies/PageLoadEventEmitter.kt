/*
 * Each call to run hands the one cached page update to the page-load events, and it suspends for
 * as long as that emit suspends.
 */
package app.dependencies

import app.cache.CachedPageUpdate
import kotlinx.coroutines.CoroutineScope

class PageLoadEventEmitter(
    private val dependencies: EntryPointDependenciesImpl,
    private val interceptor: CachedPageUpdate,
) {
    suspend fun run(scope: CoroutineScope) {
        dependencies.getPageLoadEvents().emit(interceptor)
    }
}
