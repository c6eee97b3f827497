package login

import auth.AuthEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/** Remembers the event's credentials for its server (a coroutine block; [completion] is unused). */
class StoreCredentialsRoutine(
    private val event: AuthEvent,
    private val handler: LoginTokenHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val credentials = event.credentials ?: return
        handler.store(event.server, credentials)
        Timber.d("credentials remembered for %s", event.server)
    }
}
