package app.errors

import timber.log.Timber
import tordelor.auth.ErrorLogger

/**
 * Where failures that no caller can act on end up: logged, handed to the app's error hook
 * (ErrorLogger), and kept as the last error so the error screen and tests can read it.
 */
open class ErrorReporter {
    @Volatile
    var lastError: Throwable? = null
        private set

    open suspend fun report(error: Throwable, context: String?) {
        lastError = error
        Timber.e(error, "Reported error%s", if (context != null) " ($context)" else "")
        ErrorLogger.report(this, context ?: error.message, error)
    }
}
