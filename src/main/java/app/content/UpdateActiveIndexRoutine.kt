/*
 * Coroutine block that switches to a fixed tab index through applyActiveIndex, never forcing the
 * title; run, invoke and the scope form all do the same. Choosing the already active tab only
 * sends a title request when animate is set.
 */
package app.content

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UpdateActiveIndexRoutine(
    private val tabPipelines: TabPipelines,
    private val index: Int,
    private val animate: Boolean,
) : suspend (CoroutineScope) -> Unit {

    /** The coroutine-block form (Java launches it); [completion] is unused. */
    constructor(tabPipelines: TabPipelines, index: Int, animate: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(tabPipelines, index, animate)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun run() = invoke()

    suspend operator fun invoke() {
        tabPipelines.applyActiveIndex(index, animate, false)
    }
}
