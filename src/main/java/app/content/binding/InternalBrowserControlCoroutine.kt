package app.content.binding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class InternalBrowserControlCoroutine(
  private val viewModelHolder: WebContentParams,
  private val screenState: WebViewViewModel,
  private val browserCallback: BrowserControlCallbacks,
) {
  /**
   * Suspends for as long as the actions are collected, handling them one at a time in emission
   * order.
   */
  suspend operator fun invoke(scope: CoroutineScope) {
    viewModelHolder.browserActions.collect(
      InternalBrowserStateCollector(screenState, browserCallback),
    )
  }

  private class InternalBrowserStateCollector(
    private val screenState: WebViewViewModel,
    private val browserCallback: BrowserControlCallbacks,
  ) : FlowCollector<BrowserAction> {
    override suspend fun emit(value: BrowserAction) {
      // Falls back to the default navigation when none is set yet.
      val navigation = screenState.navigation.value ?: DefaultSettings
      when (value) {
        BrowserAction.GoBack -> navigation.goBack()
        BrowserAction.CanGoBack -> navigation.canGoBack()
        BrowserAction.NotifyCurrentUrl -> {
          val url = screenState.currentPage.value?.url
          // With no current page, the action is dropped and the callback is not called.
          url ?: return
          browserCallback.onUrlChanged(url)
        }
        BrowserAction.Refresh -> navigation.reload()
      }
    }

  }
}
