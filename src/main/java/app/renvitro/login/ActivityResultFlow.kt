package app.renvitro.login

import app.ui.coroutines.ActivityResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The activity results of external logins: results for TabLoginActivity's request code
 * ([ExternalLogin.LOGIN_REQUEST_CODE], 30); other results are dropped.
 */
class ActivityResultFlow(private val source: Flow<ActivityResult>) : Flow<ActivityResult> {
    override suspend fun collect(collector: FlowCollector<ActivityResult>) {
        source.collect { result ->
            if (result.requestCode == ExternalLogin.LOGIN_REQUEST_CODE) {
                collector.emit(result)
            }
        }
    }
}
