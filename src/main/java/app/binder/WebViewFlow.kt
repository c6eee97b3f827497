package app.binder

import android.webkit.WebView
import app.viewmodel.LoadState
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation

/**
 * The body of a `callbackFlow` of a web view's scroll position: every scroll change sends a
 * [LoadState] whose count is the new vertical scroll offset; the listener is removed when the
 * flow's collector goes away. [completion] is unused.
 */
class WebViewFlow(
    private val webView: WebView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (ProducerScope<in LoadState>) -> Unit {

    override suspend fun invoke(producer: ProducerScope<in LoadState>) {
        webView.setOnScrollChangeListener { _, _, scrollY, _, _ -> producer.trySend(LoadState(scrollY)) }
        producer.awaitClose { webView.setOnScrollChangeListener(null) }
    }
}
