/*
 * run suspends until the network status flow yields its first non-null value, then returns and
 * drops that value.
 */
package app.dependencies

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class ExternalLoginPresenterContinuation(
    private val dependencies: EntryPointDependenciesImpl,
) {
    suspend fun run() {
        dependencies.getNetworkStatusFlow().filterNotNull().first()
    }
}
