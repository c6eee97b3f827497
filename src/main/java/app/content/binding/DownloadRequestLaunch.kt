package app.content.binding

import app.download.Download
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Passes the url unchanged to makeDownloadRequest.
 */
suspend fun WebViewViewModel.requestDownload(url: Download) = download(url)

/** The download of [url] as a coroutine block (see [DownloadRequestHandler]); [completion] is unused. */
class DownloadRequestLaunch(
    private val viewModel: WebViewViewModel,
    private val url: Download,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.download(url)
}
