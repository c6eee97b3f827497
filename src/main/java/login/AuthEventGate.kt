package login

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import auth.AuthEvent
import timber.log.Timber

/**
 * Lets each auth event's action run once, on the main thread: the same event delivered again
 * within [REPEAT_WINDOW_MS] (a login reported by both the page and the API) is dropped.
 */
object AuthEventGate {
    private const val REPEAT_WINDOW_MS = 2_000L

    private var lastEvent: AuthEvent? = null
    private var lastEventAt = 0L

    fun handle(event: AuthEvent, action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        synchronized(this) {
            if (event == lastEvent && now - lastEventAt < REPEAT_WINDOW_MS) {
                Timber.d("auth event %s repeated, dropped", event.type)
                return
            }
            lastEvent = event
            lastEventAt = now
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            Handler(Looper.getMainLooper()).post { action() }
        }
    }
}
