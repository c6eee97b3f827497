package app.errors

import timber.log.Timber
import tordelor.auth.ErrorLogger

/**
 * Where failures that no caller can act on end up: logged, handed to the app's error hook
 * (ErrorLogger).
 */
open class ErrorReporter {
    open suspend fun report(error: Throwable, context: String?) {
        Timber.e(error, "Reported error%s", if (context != null) " ($context)" else "")
        ErrorLogger.report(this, context ?: error.message, error)
    }
}
