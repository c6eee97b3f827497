package app.content

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UpdateActiveIndexRoutine(
    private val multi: Multi,
    private val index: Int,
    private val animate: Boolean,
) : suspend (CoroutineScope) -> Unit {

    /** The coroutine-block form (Java launches it); [completion] is unused. */
    constructor(multi: Multi, index: Int, animate: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(multi, index, animate)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun run() = invoke()

    suspend operator fun invoke() {
        // forceTitle is false, so a stack with a single entry gets no title request.
        multi.applyActiveIndex(index, animate, false)
    }
}
