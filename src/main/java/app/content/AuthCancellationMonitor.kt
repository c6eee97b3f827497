/*
 * Watches activity results for a cancelled external login and, when one arrives, reloads the tabs
 * for the given auth state's URL. Each call to monitor replaces the job stored on the initializer,
 * so only the most recent AuthState drives the collector. A reload needs extras holding a
 * "LoginActivity" key, plus either an active pipeline at stack depth 1 or a logout auth result.
 */
package app.content

import android.app.Activity
import app.api.sequence.AuthState
import app.renvitro.login.ExternalLogin
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AuthCancellationMonitor(private val initializer: ContentInitializer) {

    fun monitor(authState: AuthState) {
        // Cancelling first keeps a single collector; otherwise every new auth state would add
        // another one that could reload the tabs.
        initializer.authMonitorJob?.cancel()
        initializer.authMonitorJob = initializer.coroutineScope.launch {
            initializer.activityResult.collectLatest {
                // a cancelled login reloads the tabs when the active pipeline is at its root or on logout
                if (it != null && it.requestCode == ExternalLogin.LOGIN_REQUEST_CODE && it.resultCode == Activity.RESULT_CANCELED) {
                    val bundle = it.data?.extras
                    if (bundle != null && bundle.containsKey("LoginActivity")) {
                        val pipeline = TabPipelines.activePipeline(initializer.tabPipelines.state.value)
                        // With no active pipeline the depth is null, which counts as not at root.
                        val atRoot = pipeline?.stack?.depth?.value == 1
                        val logout = authState.authResult?.isLogout ?: false

                        if (atRoot || logout) {
                            // The auth result's URL takes priority over the state's own URL.
                            val url = authState.authResult?.url ?: authState.url
                            initializer.loadTabs(ContentInitializer.createUrl(url))
                        }
                    }
                }
            }
        }
    }
}
