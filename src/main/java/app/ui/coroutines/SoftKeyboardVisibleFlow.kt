package app.ui.coroutines

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Flow that emits the soft-keyboard visibility on every global layout of the view.
 */
fun View.softKeyboardVisibleFlow(): Flow<Boolean> = callbackFlow {
    val listener = KeyboardLayoutListener(this, this@softKeyboardVisibleFlow)

    viewTreeObserver.addOnGlobalLayoutListener(listener)

    // The listener holds the view; removing it when the collector stops prevents a leak.
    awaitClose { viewTreeObserver.removeOnGlobalLayoutListener(listener) }
}

/**
 * Suspend function that sends the current soft-keyboard visibility state.
 */
suspend fun View.sendKeyboardVisibility(channel: SendChannel<Boolean>) {
    // Insets are null when the view is not attached, which is reported as keyboard closed.
    val isKeyboardOpen = ViewCompat.getRootWindowInsets(this)
        ?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
    channel.send(isKeyboardOpen)
}
