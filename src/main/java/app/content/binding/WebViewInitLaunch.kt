/*
 * Handles each value of currentPage on the main thread. It ends refreshing first; after that, it
 * either leaves error pages as they are or, once a page loads, dismisses popups, transient
 * messages and progress dialogs.
 */
package app.content.binding

import androidx.lifecycle.asFlow
import app.webview.PageData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun WebViewViewModel.collectPageData() {
    val viewModel = this
    currentPage.asFlow().collect { pageData ->
        withContext(Dispatchers.Main) {
            // A loaded page ends the pull-to-refresh spinner.
            @Suppress("UNCHECKED_CAST")
            launch(block = EndRefreshingCoroutine(pageData, viewModel, null) as suspend CoroutineScope.() -> Unit)
            // A null pageData goes to the else branch and clears the dialogs, just as a page
            // without an error does.
            if (pageData?.error == true) {
                when (pageData.errorType) {
                    // A PAGE_LOAD error returns early only when an external login was handled.
                    // Otherwise nothing further runs, as with the other error types.
                    PageData.ErrorType.PAGE_LOAD -> if (loginRequiredHandler?.handleExternalLogin() == true) return@withContext
                    PageData.ErrorType.AUTHENTICATION -> return@withContext
                    else -> {
                    }
                }
            } else {
                viewModel.dismissCurrentPopupDialog()
                viewModel.dismissTransientMessages()
                viewModel.dismissProgressDialog()
            }
        }
    }
}
