package httplog

import timber.log.Timber

/** Logs what happens to the app's cookie stores (clears, counts), under one tag. */
class CookieLogger {
    fun log(message: String) {
        Timber.tag(TAG).d(message)
    }

    companion object {
        const val TAG = "Cookies"
    }
}
