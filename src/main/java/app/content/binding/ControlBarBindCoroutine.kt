/*
 * Binds a web content view model's control bar by looking up the binder registry with the exact
 * runtime class of the view model's params. The factory found there builds a binder, which is
 * bound to the control-bar binding. ControlBarBindCoroutine wraps this call as a suspend block and
 * passes on the scope it was built with, not the scope it is invoked with.
 */
package app.content.binding

import app.binder.BinderRegistry
import app.binder.ContentBinder
import app.databinding.BrowserControlBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation

internal suspend fun WebContentViewModelBinder.bindControlBar(
    viewModel: WebContentViewModel,
    scope: CoroutineScope,
    bindingTarget: BrowserControlBinding
) {
    coroutineScope {
        val service = (binderRegistry.value as BinderRegistry)
        // The lookup matches the exact class, so a subclass of a registered params class finds no
        // factory and throws.
        val params = viewModel.params
        // Binders are registered by the concrete class of the params
        val binderFactory = service.contentBinders[params::class.java]
            ?: throw Exception("Unhandled ViewModel type: ${params::class.java}, actual ViewModel: $params")
        val binder = binderFactory() as ContentBinder
        binder.bind(scope, bindingTarget, viewModel.params)
    }
}

/** The control bar's binding as a coroutine block (see WebContentViewModelBinder); [completion] is unused. */
class ControlBarBindCoroutine(
    private val binder: WebContentViewModelBinder,
    private val viewModel: WebContentViewModel,
    private val scope: CoroutineScope,
    private val bindingTarget: BrowserControlBinding,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launchScope: CoroutineScope) = binder.bindControlBar(viewModel, scope, bindingTarget)
}
