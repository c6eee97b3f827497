package app.dependencies

class ExternalLoginPresenterContinuation(
    private val dependencies: EntryPointDependenciesImpl,
) {
    suspend fun run() {
        // Passes the network status flow through once; nothing is returned.
        androidx.activity.p_2.p(w9.k0_2(dependencies.getNetworkStatusFlow()))
    }
}
