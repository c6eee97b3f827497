package app.ui.coroutines

import androidx.appcompat.app.AlertDialog
import au.edu.uow.myuow.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import welbemex.tordelor.activity.EnableLocationServiceRequester

/**
 * Coroutine that shows the "location services required" dialog.
 * The first time it is called, it creates the dialog and keeps a reference.
 * Later calls while the dialog is still pending simply wait on the same [CompletableDeferred].
 */
class ShowLocationSettingsDialogCoroutine(
    private val requester: EnableLocationServiceRequester,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // If we already created the dialog, wait on that deferred
        requester.pendingDialogResult?.await() ?: run {
            createDialog(scope).await()
        }
    }

    private suspend fun createDialog(scope: CoroutineScope): CompletableDeferred<Unit> {
        val result = CompletableDeferred<Unit>()
        // store it in requester for later calls
        requester.pendingDialogResult = result

        // The deferred is stored before this suspends, so calls arriving while the activity is
        // awaited wait on it instead of building a second dialog. Given up before an activity
        // comes, it is cleared and fails with the same cause, so the next call shows the dialog.
        val activity = try {
            requester.awaitHostActivity()
        } catch (e: Throwable) {
            requester.pendingDialogResult = null
            result.completeExceptionally(e)
            throw e
        }
        val builder = AlertDialog.Builder(activity).apply {
            setTitle(R.string.location_services_title)
            setMessage(R.string.location_services_rqrd_body)
            setPositiveButton(R.string.common_settings) { _, _ ->
                scope.launch { resumeAfterSettings(result) }
            }
            setNegativeButton(R.string.btn_continue, ContinueDialogListener(requester, result))
            // Back press and outside touches cannot close the dialog; only its two buttons can.
            setCancelable(false)
        }

        // Dialogs must be shown on the main thread, whatever dispatcher the caller's scope uses.
        scope.launch(Dispatchers.Main) {
            builder.create().show()
        }
        return result
    }

    private suspend fun resumeAfterSettings(result: CompletableDeferred<Unit>) {
        // The reference stays set until settings return, so callers until then keep waiting on the
        // same result.
        requester.awaitSettingsReturn()
        // Clean up reference
        requester.pendingDialogResult = null
        // Resume coroutine
        result.complete(Unit)
    }
}
