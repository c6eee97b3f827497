/*
 * Rebuilds a tabbed container for each page view model. It clears the container and, for a
 * ContentViewModel, inflates a content layout into it. That layout is then handed to a binder
 * looked up by the view model's runtime class in contentMap, on the registry taken from
 * binder.binderLazy.
 */
package app.content.binding

import androidx.lifecycle.ViewModel
import app.binder.BinderRegistry as BinderFactory
import app.binder.ContentBinder
import app.content.viewbinding.inflateBinding
import app.databinding.ContentViewModelBinding
import app.databinding.TabbedContentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation

class TabbedContentBindLaunch(
    private val binding: TabbedContentBinding,
    private val binder: TabbedContentViewModelBinder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (ViewModel?) -> Unit {
  // Run per selected page by FlowBinder.collectStateIn, which collects the latest page.
  override suspend fun invoke(viewModel: ViewModel?) {
    // Clearing first means a null page leaves the container empty, and a new page never stacks on
    // the previous page's views.
    binding.root.removeAllViews()
    when (viewModel) {
        null -> return
        is ContentViewModel -> {
            val contentBinding = inflateBinding(binding.root, ContentViewModelBinding::inflate, true)
            // The invoke call suspends until every child that the content binder starts in this
            // scope has finished, so those jobs are cancelled along with this invocation.
            coroutineScope {
                with(binder.binderLazy.value) {
                    bindContent(this@coroutineScope, contentBinding, viewModel)
                }
            }
        }
        else -> TODO("In TabbedContentViewModelBinder: unhandled ViewModel type: $viewModel")
    }
  }
}

private fun BinderFactory.bindContent(scope: CoroutineScope, contentBinding: ContentViewModelBinding, viewModel: ViewModel) {
    val viewModelClass = viewModel::class.java
    // The lookup matches the exact runtime class, so a subclass of a registered type is not found
    // and this throws.
    val binderType = contentMap[viewModelClass] ?: throw Exception("Unhandled ViewModel type: $viewModelClass, actual ViewModel: $viewModel")
    val binder = binderType() as ContentBinder
    binder.bind(scope, contentBinding, viewModel)
}
