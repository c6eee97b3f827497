package app.content.binding

import app.content.viewbinding.ContentBinder
import app.databinding.WebContentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal suspend fun WebContentViewModelBinder.bind(vm: WebContentViewModel, scope: CoroutineScope, vws: WebContentBinding) = coroutineScope {
    val vmm = vm.viewModel
    val cl = vmm::class.java
    // The key is the runtime class of the wrapped WebViewViewModel; a missing entry throws.
    val binderType = webViewService.value
            .contentMap[cl] ?: throw Exception("Unhandled ViewModel type: $cl, actual ViewModel: $vmm")
    val binder = binderType() as ContentBinder<WebViewViewModel>
    // The binder receives the scope argument, not this coroutineScope.
    binder.bind(scope, vws, vm.viewModel)
}
