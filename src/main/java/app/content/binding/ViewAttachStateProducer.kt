package app.content.binding

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation

/**
 * The body of a `callbackFlow` of a view's attachments: sends [Unit] each time the view is attached
 * to a window (and at once when it already is); the listener is removed when the flow's collector
 * goes away. [completion] is unused.
 */
class ViewAttachStateProducer(
    private val view: View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (ProducerScope<in Unit>) -> Unit {

    override suspend fun invoke(producer: ProducerScope<in Unit>) {
        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                producer.trySend(Unit)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        }
        view.addOnAttachStateChangeListener(listener)
        if (view.isAttachedToWindow) producer.trySend(Unit)
        producer.awaitClose { view.removeOnAttachStateChangeListener(listener) }
    }
}
