package app.content.binding

import androidx.lifecycle.ViewModel
import app.theme.InternalBrowserTheme
import app.webview.WebViewNavigation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The internal browser's control bar, shown under an external page opened in the app: its colours
 * ([controlState], null for the default look), whether back, forward and refresh can be used, and
 * the buttons' actions ([actions]), carried out on the page by InternalBrowserControlCoroutine.
 */
class InternalBrowserControlViewModel(
    @JvmField val controlState: Flow<InternalBrowserTheme?>,
) : ViewModel() {

    enum class BrowserAction { GO_BACK, GO_FORWARD, REFRESH, OPEN_IN_EXTERNAL_BROWSER }

    @JvmField val canGoBack = MutableStateFlow(false)
    @JvmField val canGoForward = MutableStateFlow(false)
    @JvmField val canRefresh = MutableStateFlow(false)

    /** Button presses; buffered so a click handler can post one without suspending. */
    @JvmField val actions = MutableSharedFlow<BrowserAction>(extraBufferCapacity = 16)
    @JvmField val browserActions: Flow<BrowserAction> = actions

    /** Follows the page's navigation: which of back, forward and refresh can be used now. */
    fun update(navigation: WebViewNavigation) {
        val supported = navigation.isNavigationSupported()
        canGoBack.value = supported && navigation.canGoBack()
        canGoForward.value = supported && navigation.canGoForward()
        canRefresh.value = supported
    }
}

/** The control bar's view model under the name the web content code builds it by. */
typealias WebContentParams = InternalBrowserControlViewModel
