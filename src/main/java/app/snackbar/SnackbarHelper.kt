package app.snackbar

import android.view.View
import app.ui.coroutines.ActivityLifecycleMonitor
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/** Short messages at the bottom of the current activity. */
class SnackbarHelper(private val activityLifecycleMonitor: ActivityLifecycleMonitor) {

    /** The last message shown (null before the first). */
    @Volatile
    var lastMessage: String? = null
        private set

    suspend fun show(message: String) = withContext(Dispatchers.Main) {
        lastMessage = message
        val root = activityLifecycleMonitor.currentActivity()?.findViewById<View>(android.R.id.content)
        if (root == null) {
            Timber.i("no activity for message: %s", message)
            return@withContext
        }
        try {
            Snackbar.make(root, message, Snackbar.LENGTH_LONG).show()
        } catch (e: IllegalArgumentException) {
            // No suitable parent view (or theme) for a snackbar.
            Timber.w(e, "message not shown: %s", message)
        }
    }
}
