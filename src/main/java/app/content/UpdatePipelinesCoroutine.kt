/*
 * Resets the stack, wraps each state pipeline with a new content view model, launches initial
 * loads and reload collectors in the given scope, then publishes tabs and selection.
 */
package app.content

import app.content.binding.ContentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import stack.StackEvent

class UpdatePipelinesCoroutine(private val viewModel: PipelineViewModel, private val pipelinesState: PipelineState) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.stackManager.events.emit(StackEvent.Reset)

        val pipelines = pipelinesState.pipelines.map {
            PipelineViewModel.Pipeline(it, ContentViewModel())
        }
        viewModel.pipelines = pipelines

        // The launch returns at once, so the tabs below are published before loading finishes.
        scope.launch {
            // Load the current value of every pipeline; only the first one is waited for before moving on
            val firstLoads = pipelines.mapIndexed { index, tab ->
                val initialValue = tab.pipeline.requests.first()
                val load = async { viewModel.runPipeline(initialValue, tab) }
                if (index == 0) {
                    load.await()
                }
                initialValue to load
            }

            pipelines.forEachIndexed { index, tab ->
                val values = tab.pipeline.requests
                val initialValue = firstLoads[index].first
                // dropWhile compares by identity, so only the exact first object is skipped; an
                // equal but new value still reloads.
                launch {
                    // Skip the value already loaded above, then reload on every later change
                    values.dropWhile { it === initialValue }.collectLatest {
                        viewModel.runPipeline(it, tab)
                    }
                }
            }

            // Keeps the launched coroutine running until every initial load has completed; a
            // failed load surfaces through awaitAll.
            firstLoads.map { it.second }.awaitAll()
        }

        viewModel.tabbedContentViewModel.tabs.value = pipelines.map { it.contentViewModel }
        viewModel.tabbedContentViewModel.selectedIndex.value = 0
        // Assigning 0 first means the index still changes when it equals the old selection, e.g.
        // old 2 and active 2 goes 2 to 0 to 2.
        viewModel.tabbedContentViewModel.selectedIndex.value = pipelinesState.activePipelineIndex
    }
}
