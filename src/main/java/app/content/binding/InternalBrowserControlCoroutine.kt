package app.content.binding

import androidx.lifecycle.asFlow
import app.content.binding.InternalBrowserControlViewModel.BrowserAction
import app.webview.DefaultSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class InternalBrowserControlCoroutine(
  private val viewModelHolder: WebContentParams,
  private val screenState: WebViewViewModel,
  private val browserCallback: BrowserViewModel,
) {
  /**
   * Suspends for as long as the actions are collected, handling them one at a time in emission
   * order.
   */
  suspend operator fun invoke(scope: CoroutineScope) {
    // The buttons' enabled states follow the page's navigation (read on the web view's thread).
    scope.launch(Dispatchers.Main) {
      screenState.navigation.asFlow().collect { viewModelHolder.update(it) }
    }
    viewModelHolder.browserActions.collect(
      InternalBrowserStateCollector(screenState, browserCallback),
    )
  }

  private class InternalBrowserStateCollector(
    private val screenState: WebViewViewModel,
    private val browserCallback: BrowserViewModel,
  ) : FlowCollector<BrowserAction> {
    override suspend fun emit(value: BrowserAction) {
      // Falls back to the default navigation when none is set yet.
      val navigation = screenState.navigation.value ?: DefaultSettings
      when (value) {
        BrowserAction.GO_BACK -> navigation.goBack()
        BrowserAction.GO_FORWARD -> navigation.goForward()
        BrowserAction.OPEN_IN_EXTERNAL_BROWSER -> {
          val url = screenState.currentPage.value?.url
          // With no current page, the action is dropped and the callback is not called.
          url ?: return
          browserCallback.openInExternalBrowser(url)
        }
        BrowserAction.REFRESH -> navigation.reload()
      }
    }

  }
}
