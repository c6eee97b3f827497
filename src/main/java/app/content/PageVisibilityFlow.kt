/*
 * Turns each Boolean from the source into a JavaScript snippet that dispatches "pageshow" for true
 * or "pagehide" for false on window. Collecting this flow collects the source and forwards each
 * script in the same order.
 */
package app.content

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * emits the Javascript required to fire the pageshow/pagehide listeners.
 */
class PageVisibilityFlow(private val source: Flow<Boolean>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(VisibilityFlowCollector(collector))
    }

    class VisibilityFlowCollector(private val collector: FlowCollector<String>) :
        FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            val eventName = when {
                value -> "pageshow"
                else -> "pagehide"
            }

            // The two false arguments make the event neither bubble nor cancelable.
            val script = "var evt = document.createEvent('Event');\n" +
                    "evt.initEvent('$eventName', false, false);\n" +
                    "window.dispatchEvent(evt);"
            collector.emit(script)
        }
    }

}
