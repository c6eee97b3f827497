package app.content

import app.download.Download
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads [download] with the launcher's download manager and tells the user how it went
 * (a coroutine block; [completion] is unused).
 */
class DownloadLaunchCoroutine(
    private val launcher: ContentDownloadLauncher,
    private val download: Download,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) {
            runCatching { launcher.downloadManagerFacade.enqueue(download) }
        }
        val message = launcher.downloadResultHandler.handle(download, result)
        launcher.snackbarHelper.show(message)
    }
}
