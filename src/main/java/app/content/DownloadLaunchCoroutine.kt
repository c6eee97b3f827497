package app.content

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads [url] with the launcher's download manager and tells the user how it went
 * (a coroutine block; [completion] is unused).
 */
class DownloadLaunchCoroutine(
    private val launcher: ContentDownloadLauncher,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) {
            runCatching { launcher.downloadManagerFacade.enqueue(url) }
        }
        val message = launcher.downloadResultHandler.handle(url, result)
        launcher.snackbarHelper.show(message)
    }
}
