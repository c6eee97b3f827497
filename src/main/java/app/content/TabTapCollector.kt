/*
 * Handles bottom-navigation index updates, which arrive from LiveData as a flow with nulls
 * dropped. Tapping the active tab while its content is not at the top scrolls that content up. Any
 * other tap launches UpdateActiveIndexRoutine for the new index.
 */
package app.content

import androidx.lifecycle.asFlow
import bottomnavigation.IndexUpdate
import app.content.binding.ScrollToTopCoroutine
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

internal class TabTapCollector(
    private val initializer: ContentInitializer
) {
    suspend fun run() {
        val indexUpdates = initializer.indexSource.indexUpdates.asFlow().buffer(0).filterNotNull()
        val collector = TabTapHandler(initializer)

        // collectLatest cancels only a handler still running, and each handler just launches its
        // work in other scopes. That launched work keeps going when a newer update arrives.
        indexUpdates.collectLatest { collector(it) }
    }

    private class TabTapHandler(
        private val initializer: ContentInitializer
    ) {
        suspend operator fun invoke(indexUpdate: IndexUpdate) {
            // When isAtTop is null rather than false, the check below fails, so the tap is applied
            // as an index update.
            val activeContent = initializer.pipelineViewModel.activeContentFlow.value

            // A re-tap on a page that is not at the top scrolls it up; otherwise the updated index is applied
            if (activeContent != null && indexUpdate.index == initializer.tabPipelines.state.value.activePipelineIndex && activeContent.isAtTop.value == false) {
                val scrollToTopCoroutine = ScrollToTopCoroutine(activeContent)
                activeContent.scope.launch {
                    scrollToTopCoroutine.invoke(this)
                }
            } else {
                val index = indexUpdate.index
                val contentController = initializer.contentController

                val updateRoutine = UpdateActiveIndexRoutine(contentController, index, true)
                contentController.scope.launch {
                    updateRoutine.invoke(this)
                }
            }
        }
    }

}
