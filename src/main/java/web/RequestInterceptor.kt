package web

import android.webkit.JavascriptInterface

/**
 * The page's "interception" JavaScript interface: the intercept script reports the page's URL,
 * its requests (form posts and gets) and its events here, and each report goes to [listener].
 */
open class RequestInterceptor(private val listener: Listener) {

    interface Listener {
        fun onUrl(url: String)
        fun onEvent(event: Event)
        fun onRequest(request: Request)
    }

    /** A page event ("pageshow", "pagehide"). */
    class Event(@JvmField val name: String) {
        override fun toString() = "Event($name)"
    }

    /** A request the page makes: [json] is the form body (null for GET). */
    class Request(
        @JvmField val method: String?,
        @JvmField val url: String?,
        @JvmField val json: String?,
        @JvmField val contentType: String?,
        @JvmField val isContainsFile: Boolean,
    ) {
        override fun toString() = "Request($method $url, contentType=$contentType, file=$isContainsFile)"
    }

    @JavascriptInterface
    fun onUrl(url: String?) {
        listener.onUrl(url ?: "")
    }

    @JavascriptInterface
    fun onEvent(name: String?) {
        listener.onEvent(Event(name ?: ""))
    }

    @JavascriptInterface
    fun onRequest(method: String?, url: String?, json: String?, contentType: String?, isContainsFile: Boolean) {
        listener.onRequest(Request(method?.uppercase(), url, json, contentType, isContainsFile))
    }
}
