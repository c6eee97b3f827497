package app.binder

import android.webkit.WebView
import app.viewmodel.ScrollPosition
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation

/**
 * The body of a `callbackFlow` of a web view's scroll position: every scroll change sends a
 * [ScrollPosition] whose scrollY is the new vertical scroll offset; the listener is removed when the
 * flow's collector goes away. [completion] is unused.
 */
class WebViewScrollProducer(
    private val webView: WebView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (ProducerScope<in ScrollPosition>) -> Unit {

    override suspend fun invoke(producer: ProducerScope<in ScrollPosition>) {
        webView.setOnScrollChangeListener { _, _, scrollY, _, _ -> producer.trySend(ScrollPosition(scrollY)) }
        producer.awaitClose { webView.setOnScrollChangeListener(null) }
    }
}
