package app.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.URLUtil
import au.edu.uow.myuow.R
import timber.log.Timber

/** A download a page asked for: its URL, and the Content-Disposition and MIME type the site gave it. */
class Download(@JvmField val url: String, @JvmField val contentDisposition: String?, @JvmField val mimeType: String?) {
    /** The name the file is saved and announced under. */
    val fileName: String get() = URLUtil.guessFileName(url, contentDisposition, mimeType)
}

/** Downloads through the system DownloadManager, with the WebView's cookies for the URL. */
class DownloadManagerFacade(context: Context) {
    private val appContext = context.applicationContext

    /** Starts [download]; returns its DownloadManager id. Throws when it cannot start. */
    fun enqueue(download: Download): Long {
        val url = download.url
        val manager = appContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            ?: throw IllegalStateException("no download manager")
        val fileName = download.fileName
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        download.mimeType?.let(request::setMimeType)
        val cookies = try {
            CookieManager.getInstance().getCookie(url)
        } catch (e: RuntimeException) {
            null
        }
        cookies?.let { request.addRequestHeader("Cookie", it) }
        return manager.enqueue(request)
    }
}

/** Turns a download's outcome into the message shown to the user. */
class DownloadResultHandler(context: Context) {
    private val appContext = context.applicationContext

    fun handle(download: Download, result: Result<Long>): String =
        result.fold(
            onSuccess = { appContext.getString(R.string.download_started, download.fileName) },
            onFailure = {
                Timber.w(it, "download of %s failed", download.url)
                appContext.getString(R.string.download_failed)
            }
        )
}
