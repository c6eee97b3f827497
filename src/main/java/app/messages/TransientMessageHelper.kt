package app.messages

import android.app.Activity
import android.view.View
import app.message.TransientMessage
import app.message.TransientMessageHandle
import app.ui.coroutines.ActivityLifecycleMonitor
import com.google.android.material.snackbar.Snackbar
import timber.log.Timber

/**
 * Shows [TransientMessage]s as snackbars over the current activity, one at a time. Call on the main
 * thread.
 */
class TransientMessageHelper(private val activityMonitor: ActivityLifecycleMonitor) {
    private var shown: Snackbar? = null
    private var shownMessage: TransientMessage? = null

    /**
     * Dismisses the messages shown and shows [message]; the handle dismisses it. With no activity
     * on screen nothing is shown and the handle does nothing.
     */
    fun show(message: TransientMessage): TransientMessageHandle {
        dismissAll()
        val activity: Activity = activityMonitor.currentActivity() ?: run {
            Timber.d("No activity to show message: %s", message.text)
            return TransientMessageHandle { }
        }
        val root: View = activity.findViewById<View>(android.R.id.content) ?: return TransientMessageHandle { }
        val snackbar = Snackbar.make(root, message.text, message.duration.snackbarDuration)
        message.action?.let { action -> snackbar.setAction(action.label) { action.onClick() } }
        shown = snackbar
        shownMessage = message
        snackbar.show()
        return TransientMessageHandle {
            if (shown === snackbar) {
                shown = null
                shownMessage = null
            }
            snackbar.dismiss()
        }
    }

    /** Dismisses the message shown, if any. */
    fun dismissAll() {
        shown?.dismiss()
        shown = null
        shownMessage = null
    }

    /** Dismisses the message shown if it stays until dismissed ([TransientMessage.Indefinite]). */
    fun dismissIndefinite() {
        if (shownMessage?.duration == TransientMessage.Indefinite) dismissAll()
    }
}
