package welbemex.tordelor.activity

import android.content.Intent
import android.provider.Settings
import app.ui.coroutines.ActivityLifecycleMonitor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import ui.HostActivity

/**
 * Asks the user to turn on location services for a page that needs them: it supplies the host
 * activity the dialog is shown over, and opens the system's location settings, returning when the
 * user comes back from them. [pendingDialogResult] is the dialog currently waiting for an answer
 * (one dialog at a time, see ShowLocationSettingsDialogCoroutine).
 */
class EnableLocationServiceRequester(private val monitor: ActivityLifecycleMonitor) {

    var pendingDialogResult: CompletableDeferred<Unit>? = null

    suspend fun awaitHostActivity(): HostActivity = monitor.getActivity()

    /** Opens the location settings screen and waits until the user returns from it. */
    suspend fun awaitSettingsReturn() {
        val activity = awaitHostActivity()
        withContext(Dispatchers.Main) {
            activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTINGS)
        }
        monitor.activityResults.filterNotNull().first { it.requestCode == REQUEST_LOCATION_SETTINGS }
    }

    companion object {
        /** Request code of the location settings screen. */
        const val REQUEST_LOCATION_SETTINGS = 46
    }
}
