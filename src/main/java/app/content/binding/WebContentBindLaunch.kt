package app.content.binding

import app.binder.BinderRegistry
import app.binder.ContentBinder
import app.databinding.WebContentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation
import app.content.binding.WebViewFragmentBinder as WebContentViewModelBinder

internal suspend fun WebContentViewModelBinder.bind(vm: WebContentViewModel, scope: CoroutineScope, vws: WebContentBinding) = coroutineScope {
    val vmm = vm.viewModel
    val cl = vmm::class.java
    // The key is the runtime class of the wrapped WebViewViewModel; a missing entry throws.
    val binderType = (browserService.value as BinderRegistry)
            .contentMap[cl] ?: throw Exception("Unhandled ViewModel type: $cl, actual ViewModel: $vmm")
    val binder = binderType() as ContentBinder
    // The binder receives the scope argument, not this coroutineScope.
    binder.bind(scope, vws, vm.viewModel)
}

/** The page's binding as a coroutine block (see WebViewFragmentBinder); [completion] is unused. */
class WebContentBindLaunch(
    private val binder: WebContentViewModelBinder,
    private val viewModel: WebContentViewModel,
    private val scope: CoroutineScope,
    private val binding: WebContentBinding,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launchScope: CoroutineScope) = binder.bind(viewModel, scope, binding)
}
