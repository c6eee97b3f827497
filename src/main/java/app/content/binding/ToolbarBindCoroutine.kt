package app.content.binding

import app.binder.FlowBinder
import app.databinding.ScreenViewModelBinding
import app.databinding.ToolbarBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

/**
 * The screen's toolbar step: each toolbar view model is inflated into the toolbar container and
 * bound by the binder registered for its class; a new one cancels the previous binding, and null
 * empties the container. [completion] is unused (the step is started with `launch`).
 */
class ToolbarBindCoroutine(
    private val viewModel: ScreenViewModel,
    private val binding: ScreenViewModelBinding,
    private val binder: ScreenViewModelBinder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.toolbar.collectLatest { toolbar ->
            if (toolbar == null) {
                binding.toolbarContainer.removeAllViews()
                return@collectLatest
            }
            val toolbarBinding = FlowBinder.inflateInto(binding.toolbarContainer, ToolbarBinding::inflate, true)
            // Suspends while the toolbar's bindings run, so collectLatest cancels them with it.
            coroutineScope {
                binder.service.value.binderFor(toolbar).bind(this, toolbarBinding, toolbar)
            }
        }
    }
}
