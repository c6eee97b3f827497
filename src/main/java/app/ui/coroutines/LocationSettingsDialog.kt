package app.ui.coroutines

import android.content.DialogInterface
import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import welbemex.tordelor.activity.EnableLocationServiceRequester
import kotlin.coroutines.Continuation

/**
 * The location dialog's "Continue" button: the page goes on without location services; the
 * dialog's waiters are released and the next request may show the dialog again.
 */
class ContinueDialogListener(
    private val requester: EnableLocationServiceRequester,
    private val result: CompletableDeferred<Unit>,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        requester.pendingDialogResult = null
        result.complete(Unit)
        dialog.dismiss()
    }
}

/**
 * The location dialog's "Settings" button, as a coroutine block: opens the location settings,
 * waits for the user to come back, then releases the dialog's waiters. [completion] is unused (the
 * block is started by launch).
 */
class ResumeAfterSettingsCoroutine(
    private val requester: EnableLocationServiceRequester,
    private val result: CompletableDeferred<Unit>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        requester.awaitSettingsReturn()
        requester.pendingDialogResult = null
        result.complete(Unit)
    }
}

/**
 * On every layout pass of [view], sends whether the soft keyboard is showing into [channel]
 * (see softKeyboardVisibleFlow).
 */
class KeyboardLayoutListener(
    private val channel: ProducerScope<Boolean>,
    private val view: View,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        channel.launch { view.sendKeyboardVisibility(channel) }
    }
}
