/*
 * Connects the web content's browser control buttons to the web view. A launched coroutine keeps
 * the controls in step with the page's navigation, while the calling coroutine handles each button
 * action in turn. invoke suspends for as long as browserActions keeps emitting, and the navigation
 * watcher lives until the passed scope is cancelled.
 */
package app.content.binding

import androidx.lifecycle.asFlow
import app.content.binding.InternalBrowserControlViewModel.BrowserAction
import app.webview.NoWebViewNavigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class InternalBrowserControlCoroutine(
  private val controls: WebContentParams,
  private val webViewViewModel: WebViewViewModel,
  private val browser: BrowserViewModel,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    // The buttons' enabled states follow the page's navigation (read on the web view's thread).
    scope.launch(Dispatchers.Main) {
      // asFlow observes the LiveData, so the current navigation value, if set, and every later one
      // reach update.
      webViewViewModel.navigation.asFlow().collect { controls.update(it) }
    }
    controls.browserActions.collect(
      BrowserActionCollector(webViewViewModel, browser),
    )
  }

  private class BrowserActionCollector(
    private val webViewViewModel: WebViewViewModel,
    private val browser: BrowserViewModel,
  ) : FlowCollector<BrowserAction> {
    /**
     * Navigation is read afresh for each action, so every press uses whatever navigation object is
     * current at that moment.
     */
    override suspend fun emit(value: BrowserAction) {
      // Falls back to the default navigation when none is set yet.
      val navigation = webViewViewModel.navigation.value ?: NoWebViewNavigation
      when (value) {
        BrowserAction.GO_BACK -> navigation.goBack()
        BrowserAction.GO_FORWARD -> navigation.goForward()
        BrowserAction.OPEN_IN_EXTERNAL_BROWSER -> {
          val url = webViewViewModel.currentPage.value?.url
          // With no current page or no URL, the external browser request is silently ignored.
          url ?: return
          browser.openInExternalBrowser(url)
        }
        BrowserAction.REFRESH -> navigation.reload()
      }
    }

  }
}
