package app.browser

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber

/**
 * Opens a URL outside the app: the system's handler for it (a browser for http(s), the mail app
 * for mailto:, ...).
 */
object ExternalUrlOpener {

    /**
     * Starts ACTION_VIEW for [url]. From a non-activity context the activity starts in a new task.
     * Returns false when [url] is null/blank or nothing can open it.
     */
    @JvmStatic
    fun open(context: Context, url: String?): Boolean {
        if (url.isNullOrBlank()) {
            Timber.w("ExternalUrlOpener: no URL to open")
            return false
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()))
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No activity can open %s", url)
            false
        } catch (e: SecurityException) {
            Timber.w(e, "Not allowed to open %s", url)
            false
        }
    }

    /** Same as [open]: the system browser (or other default handler) for [url]. */
    @JvmStatic
    fun openInBrowser(context: Context, url: String?): Boolean = open(context, url)
}
