package app.content.errors

import android.content.Context
import app.snackbar.SnackbarHelper
import au.edu.uow.myuow.R
import java.io.IOException
import timber.log.Timber

/**
 * Shows that a page could not be loaded. A failed connection shows nothing here (the offline
 * banner does); any other failure gets a message.
 */
class ContentRequestErrorHandler(
    context: Context,
    private val snackbarHelper: SnackbarHelper,
) {
    private val appContext = context.applicationContext

    suspend fun handleError(error: Throwable) {
        Timber.w(error, "content request failed")
        if (error is IOException) return
        snackbarHelper.show(appContext.getString(R.string.content_load_failed))
    }
}
