package app.message

import com.google.android.material.snackbar.Snackbar

/**
 * A short message shown at the bottom of the screen: its [text], how long it stays ([duration]) and
 * an optional [action] button.
 */
open class TransientMessage(
    @JvmField val text: CharSequence,
    @JvmField val duration: Duration = Short,
    @JvmField val action: Action? = null,
) {
    /** A message about work in progress or a change the user may act on. */
    class Loading(text: CharSequence, duration: Duration = Short, action: Action? = null) :
        TransientMessage(text, duration, action)

    /** The message's button: its [label] and what a tap does. */
    class Action(@JvmField val label: CharSequence, @JvmField val onClick: () -> Unit)

    /** How long a message stays; [Indefinite] stays until dismissed. */
    sealed class Duration(@JvmField val snackbarDuration: Int)
    object Short : Duration(Snackbar.LENGTH_SHORT)
    object Long : Duration(Snackbar.LENGTH_LONG)
    object Indefinite : Duration(Snackbar.LENGTH_INDEFINITE)
}

/** A shown message; [dismiss] removes it (nothing happens when it is already gone). */
fun interface TransientMessageHandle {
    fun dismiss()
}
