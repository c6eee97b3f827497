package app.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.URLUtil
import au.edu.uow.myuow.R
import timber.log.Timber

/** Downloads through the system DownloadManager, with the WebView's cookies for the URL. */
class DownloadManagerFacade(context: Context) {
    private val appContext = context.applicationContext

    /** Starts the download of [url]; returns its DownloadManager id. Throws when it cannot start. */
    fun enqueue(url: String, mimeType: String? = null): Long {
        val manager = appContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            ?: throw IllegalStateException("no download manager")
        val fileName = URLUtil.guessFileName(url, null, mimeType)
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        mimeType?.let(request::setMimeType)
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

    fun handle(url: String, result: Result<Long>): String =
        result.fold(
            onSuccess = { appContext.getString(R.string.download_started, URLUtil.guessFileName(url, null, null)) },
            onFailure = {
                Timber.w(it, "download of %s failed", url)
                appContext.getString(R.string.download_failed)
            }
        )
}
