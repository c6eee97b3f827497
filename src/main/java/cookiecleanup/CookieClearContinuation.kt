package cookiecleanup

import app.dependencies.CoroutineBlock
import cookies.CookieCleaner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.CookieHandler
import java.net.CookieManager
import kotlin.coroutines.Continuation

/**
 * Coroutine body of a reset: clears the JVM-wide cookie store (the one java.net connections such
 * as image and download requests use; the web views' store is cleared by CookieCleaner), then
 * ticks [onCleared], the reset's completion counter.
 */
class CookieClearContinuation(
    private val onCleared: Function0<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : CoroutineBlock() {

    override suspend fun run() {
        withContext(Dispatchers.IO) {
            val handler = CookieHandler.getDefault()
            if (handler is CookieManager) {
                val removed = handler.cookieStore.removeAll()
                CookieCleaner.logger.log("java.net cookies cleared: $removed")
            }
        }
        onCleared.invoke()
    }
}
