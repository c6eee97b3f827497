package app.download

import android.webkit.DownloadListener

/** A web view's download listener that hands the URL of each download to [onDownload]. */
class DownloadListenerAdapter(private val onDownload: (String) -> Unit) : DownloadListener {
    override fun onDownloadStart(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long,
    ) {
        onDownload(url)
    }
}
