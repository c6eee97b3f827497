package app.content.binding

import app.content.viewbinding.BinderFactory
import app.content.viewbinding.ContentBinder
import app.content.viewbinding.inflateBinding
import app.databinding.ContentViewModelBinding
import app.databinding.TabbedContentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest cancels the previous binding when a new view model arrives.
 */
internal suspend fun TabbedContentViewModelBinder.bind(binding: TabbedContentBinding) = input2.collectLatest { viewModel ->
    val vm = viewModel
    // Views are cleared before the null check, so null leaves the root empty.
    binding.root.removeAllViews()
    when (vm) {
        null -> return@collectLatest
        is TabbedContentViewModel -> {
            val vws = inflateBinding(binding.root, ContentViewModelBinding::inflate, true)
            // Suspends until every coroutine the binder starts finishes, so cancellation by
            // collectLatest stops them all.
            coroutineScope {
                with(binderLazy.value) {
                    viewModelType(this@coroutineScope, vws, vm)
                }
            }
        }
        else -> TODO("In TabbedContentViewModelBinder: unhandled ViewModel type: $vm")
    }
}

private fun BinderFactory.viewModelType(scope: CoroutineScope, vws: ContentViewModelBinding, vm: TabbedContentViewModel) {
    val cl = vm::class.java
    // Lookup uses the exact runtime class; an unregistered subclass throws.
    val binderType = contentMap[cl] ?: throw Exception("Unhandled ViewModel type: $cl, actual ViewModel: $vm")
    // Unchecked cast; contentMap must map each class to a matching binder.
    val binder = binderType() as ContentBinder<TabbedContentViewModel>
    binder.bind(scope, vws, vm)
}
