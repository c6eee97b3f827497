package app.content.binding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal suspend fun WebContentViewModelBinder.WebContentBindCoroutine(
    viewModel: WebContentViewModel,
    scope: CoroutineScope,
    bindingTarget: BrowserControlBinding
) {
    coroutineScope {
        val service = webViewService.value
        val params = viewModel.params
        // Binders are registered by the concrete class of the params
        val binderFactory = service.contentBinders[params::class.java]
            ?: throw Exception("Unhandled ViewModel type: ${params::class.java}, actual ViewModel: $params")
        val binder = binderFactory() as ContentBinder
        binder.bind(scope, bindingTarget, viewModel.params)
    }
}
