package app.content

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RefreshAllToRootContentRoutine(private val multi: Multi) : suspend (CoroutineScope) -> Unit {

    /** The coroutine-block form (Java launches it); [completion] is unused. */
    constructor(multi: Multi, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(multi)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        multi.applyActiveIndex(0, animate = true, forceTitle = true)

        // Forces a title on every other pipeline, even stacks with a single entry.
        multi.state.value.pipelines.forEachIndexed { index, value ->
            if (index != multi.state.value.activePipelineIndex)
                multi.sendTitleRequest(value, forceTitle = true)
        }
    }
}
