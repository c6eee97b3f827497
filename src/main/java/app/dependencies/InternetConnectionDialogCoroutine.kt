package app.dependencies

import android.app.AlertDialog
import network.LoadState
import app.ui.dialogs.CancelButtonListener
import app.ui.settings.SettingsButtonListener
import au.edu.uow.myuow.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.takeWhile

class InternetConnectionDialogCoroutine(
    private val dependencies: EntryPointDependenciesImpl,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : CoroutineBlock() {
    override suspend fun run() {
        // Waits for an activity (the app may start without one); a later activity change is not
        // followed.
        val activity = dependencies.getActivityMonitor().awaitActivity()
        // Not cancelable, so only the settings or cancel button can close it before collection
        // ends.
        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.error_not_connected)
            .setCancelable(false)
            .setMessage(R.string.error_not_connected_detail)
            .setPositiveButton(R.string.common_settings, SettingsButtonListener(activity, SettingsButtonListener.KIND_NETWORK))
            .setNegativeButton(android.R.string.cancel, CancelButtonListener(activity, CancelButtonListener.KIND_KEEP_ACTIVITY))
            .create()

        val flow = dependencies.getNetworkStatusFlow()
        // Shows the dialog while the device is offline; the network coming back ends the collection
        flow.takeWhile { loadState -> loadState is LoadState.Offline }
            .collect(DialogShowCollector(dialog))

        // Runs only once collection has finished.
        dialog.dismiss()
    }

    /**
     * The state value is ignored; every state that gets through makes the same show call.
     */
    private class DialogShowCollector(private val dialog: AlertDialog) : FlowCollector<LoadState> {
        override suspend fun emit(value: LoadState) {
            dialog.show()
        }
    }
}
