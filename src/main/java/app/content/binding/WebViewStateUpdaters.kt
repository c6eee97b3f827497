package app.content.binding

import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import app.databinding.WebRefreshBinding
import app.webview.JavaScriptCallbackPayload
import kotlin.coroutines.Continuation

// Per-value blocks of WebViewBinder: each hands one value of the page's view model to its web view.
// [completion] is unused (FlowBinder runs the block per value).

/** Makes each web view client the page's; none gives the plain WebViewClient. */
class PageStateUpdater(
    private val binding: WebRefreshBinding,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (WebViewClient?) -> Unit {
    override suspend fun invoke(client: WebViewClient?) {
        binding.webView.webViewClient = client ?: WebViewClient()
    }
}

/** Makes each chrome client the page's (null removes it). */
class ChromeClientStateUpdater(
    private val binding: WebRefreshBinding,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (WebChromeClient?) -> Unit {
    override suspend fun invoke(client: WebChromeClient?) {
        binding.webView.webChromeClient = client
    }
}

/** Hands each payload from the app to the page's JavaScript. */
class ContentStateUpdater(
    private val binding: WebRefreshBinding,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (JavaScriptCallbackPayload?) -> Unit {
    override suspend fun invoke(payload: JavaScriptCallbackPayload?) {
        payload ?: return
        binding.webView.evaluateJavascript(payload.toJavaScript(), null)
    }
}
