package app.binder

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation

/**
 * The body of a `callbackFlow` of a view's clicks: every click sends [Unit]; when the flow's
 * collector goes away the click listener is removed. [completion] is unused (the producer is
 * started by `callbackFlow`).
 */
class ViewClicksProducer(
    private val view: View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (ProducerScope<in Unit>) -> Unit {

    override suspend fun invoke(producer: ProducerScope<in Unit>) {
        view.setOnClickListener { producer.trySend(Unit) }
        producer.awaitClose { view.setOnClickListener(null) }
    }
}
