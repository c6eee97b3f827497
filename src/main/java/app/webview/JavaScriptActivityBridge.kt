/*
 * Starts activities for a JavaScript bridge, delivers their results to a handler, and forwards
 * callback payloads to the supplied function. Each start runs in its own coroutine: await the
 * activity, launch the intent, then wait for a matching result.
 */
package app.webview

import android.content.Intent
import android.app.Activity
import app.ui.coroutines.ActivityResultData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull

class JavaScriptActivityBridge(
    override val coroutineScope: CoroutineScope,
    activityResult: Flow<ActivityResultData>,
    private val onNewJavaScriptCallbackPayload: (JavaScriptCallbackPayload) -> Unit,
    private val getActivity: suspend () -> Activity) : JavaScriptBridge {

    private val activityResult: Flow<ActivityResultData> = activityResult

    override fun startActivityForHandler(
        intent: Intent, handler: ActivityResultHandler?, requestCode: Int) {

        coroutineScope.launch {
            val activity = getActivity()
            activity.startActivityForResult(intent, requestCode)

            // first() stops collecting after one match; if none arrives, the coroutine waits until
            // its scope is cancelled.
            val result = ActivityResultFilterFlow(activityResult.filterNotNull(), requestCode).first()

            handler?.onResult(result.data, result.resultCode)
        }
    }

    override fun sendPayload(payload: JavaScriptCallbackPayload) { onNewJavaScriptCallbackPayload(payload) }

}
