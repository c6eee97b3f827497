/*
 * Passes through only the activity results whose request code matches the one it was built with.
 */
package app.webview

import app.ui.coroutines.ActivityResultData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActivityResultFilterFlow(
    private val upstream: Flow<ActivityResultData>,
    private val requestCode: Int) : Flow<ActivityResultData> {

    override suspend fun collect(collector: FlowCollector<ActivityResultData>) {
        // Each collect starts a fresh upstream collection; non-matching results are dropped, not
        // buffered.
        upstream.collect { result ->
            if (result.requestCode == requestCode) {
                collector.emit(result)
            }
        }
    }

}
