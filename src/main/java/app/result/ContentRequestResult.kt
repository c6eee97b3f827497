package app.result

import app.content.ContentRequest

/**
 * What a request handler did with a request.
 * - [Handled]: done (opened elsewhere, switched site, started a login, ...); nothing to show.
 * - [Passthrough]: let the page load where it is (a WebView navigation continues in that WebView).
 * - [Intercepted]: the app shows [request] itself as a new content-stack entry; [intercepted] is
 *   true when the WebView's own navigation already reflects it (a pending GET or the page's
 *   resolved URL).
 * - [Unhandled]: nobody could do it ([reason]).
 * - [NotConsumed]: answer to a WebView: the app did not take the navigation, the WebView loads it.
 */
sealed class ContentRequestResult {
    object Handled : ContentRequestResult() {
        override fun toString() = "Handled"
    }

    object Passthrough : ContentRequestResult() {
        override fun toString() = "Passthrough"
    }

    object NotConsumed : ContentRequestResult() {
        override fun toString() = "NotConsumed"
    }

    data class Intercepted(
        @JvmField val request: ContentRequest,
        @JvmField val intercepted: Boolean,
    ) : ContentRequestResult()

    data class Unhandled @JvmOverloads constructor(
        @JvmField val request: ContentRequest,
        @JvmField val reason: UnhandledReason = UnhandledReason.Unspecified,
    ) : ContentRequestResult()
}
