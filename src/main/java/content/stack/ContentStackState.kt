package content.stack

import app.content.RequestHolder
import java.util.concurrent.atomic.AtomicLong

/**
 * One state of a content stack: the entries after an operation, the entry it concerned (the new
 * head after a push, the head shown again after a pop) and the entries it removed.
 */
data class ContentStackState(
    val operation: Operation,
    val contentRequest: RequestHolder,
    val removed: List<RequestHolder>,
    val stack: List<RequestHolder>,
    /** Tells apart states that are otherwise equal, so every change of the stack is seen. */
    val serial: Long = serials.incrementAndGet(),
) {
    enum class Operation { PUSH_OR_REPLACE, POP }

    private companion object {
        val serials = AtomicLong()
    }

    fun withRemoved(removed: List<RequestHolder>): ContentStackState = copy(removed = removed)
}
