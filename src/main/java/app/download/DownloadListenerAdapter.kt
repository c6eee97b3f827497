package app.download

import android.webkit.DownloadListener

/** A web view's download listener that hands each download (URL, Content-Disposition, MIME type) to [onDownload]. */
class DownloadListenerAdapter(private val onDownload: (Download) -> Unit) : DownloadListener {
    override fun onDownloadStart(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long,
    ) {
        onDownload(Download(url, contentDisposition, mimetype))
    }
}
