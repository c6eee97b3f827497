/*
 * Coroutine block that resets the tabs to their roots. Tab 0 is made active, or gets a forced
 * title request if it already is. Then each tab that is not active in the freshly read state gets
 * a forced title request that replaces its whole stack, when its item has a title.
 */
package app.content

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RefreshAllToRootContentRoutine(private val tabPipelines: TabPipelines) : suspend (CoroutineScope) -> Unit {

    /** The coroutine-block form (Java launches it); [completion] is unused. */
    constructor(tabPipelines: TabPipelines, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(tabPipelines)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        tabPipelines.applyActiveIndex(0, animate = true, forceTitle = true)

        tabPipelines.state.value.pipelines.forEachIndexed { index, value ->
            if (index != tabPipelines.state.value.activePipelineIndex)
                tabPipelines.sendTitleRequest(value, forceTitle = true)
        }
    }
}
