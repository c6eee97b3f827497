package app.webview

import org.json.JSONObject

/**
 * A value the app sends back to a page's JavaScript: the page function to call ([callback],
 * e.g. "window.kgoBridge.onResult") and its argument ([payload], passed as a JavaScript string,
 * or null). [toJavaScript] gives the statement to evaluate in the page.
 */
data class JavaScriptCallbackPayload(
    @JvmField val callback: String,
    @JvmField val payload: String?,
) {
    fun toJavaScript(): String {
        val argument = if (payload == null) "null" else JSONObject.quote(payload)
        return "(function(){try{var f=$callback;if(typeof f==='function'){f($argument);}}catch(e){}})();"
    }
}
