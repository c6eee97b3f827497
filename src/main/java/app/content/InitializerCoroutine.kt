package app.content

import bottomnavigation.IndexUpdate
import app.content.binding.ScrollToTopCoroutine
import kotlinx.coroutines.launch

internal class InitializerCoroutine(
    private val initializer: ContentInitializer
) {
    suspend fun run() {
        val initializationFlow = w9.k0_2(androidx.activity.p_2.b(t9.i0_2.g(initializer.indexSource.indexUpdates), 0))
        val collector = InitializerInnerCoroutine(initializer)

        androidx.activity.p_2.j(initializationFlow) { collector(it) }
    }

    private class InitializerInnerCoroutine(
        private val initializer: ContentInitializer
    ) {
        suspend operator fun invoke(indexUpdate: IndexUpdate) {
            val runner = initializer.contentRunner
            val pipelineVm = runner.webContentState.viewModel.value

            // A page that is not at the top is scrolled up; otherwise the updated index is applied
            if (pipelineVm != null && pipelineVm.isAtTop.d() == false) {
                val scrollToTopCoroutine = ScrollToTopCoroutine(pipelineVm)
                pipelineVm.scope.launch {
                    scrollToTopCoroutine.invoke(this)
                }
            } else {
                val index = indexUpdate.index
                val contentController = initializer.contentController

                // Both branches launch without waiting, so the collector returns before the scroll
                // or index update finishes.
                val updateRoutine = UpdateActiveIndexRoutine(contentController, index, true)
                contentController.scope.launch {
                    updateRoutine.invoke(this)
                }
            }
        }
    }

}
