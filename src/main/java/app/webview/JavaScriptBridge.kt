package app.webview

import android.content.Intent

/**
 * What a web page's JavaScript side may ask of the app: start an activity and get its result
 * back ([startActivityForHandler]), and send a payload back to the page ([sendPayload]).
 */
interface JavaScriptBridge {
    val coroutineScope: kotlinx.coroutines.CoroutineScope

    /** Starts [intent] for a result under [requestCode]; [handler] gets the result. */
    fun startActivityForHandler(intent: Intent, handler: ActivityResultHandler?, requestCode: Int)

    fun sendPayload(payload: JavaScriptCallbackPayload)
}

/** Receives an activity result started through a [JavaScriptBridge]. */
fun interface ActivityResultHandler {
    fun onResult(data: Intent?, resultCode: Int)
}
