/*
 * Binds a web page's inner WebViewViewModel through a binder chosen by that view model's runtime
 * class from the registry in binderRegistry. It also wraps that binding as a coroutine block that
 * can be launched.
 */
package app.content.binding

import app.binder.BinderRegistry
import app.binder.ContentBinder
import app.databinding.WebContentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation

/**
 * The binder gets the caller's scope, not the one opened here, so jobs it launches there are not
 * awaited by this call.
 */
internal suspend fun WebContentViewModelBinder.bind(contentViewModel: WebContentViewModel, scope: CoroutineScope, webBinding: WebContentBinding) = coroutineScope {
    val webViewViewModel = contentViewModel.viewModel
    val viewModelClass = webViewViewModel::class.java
    // This cast assumes binderRegistry holds a BinderRegistry; any other value throws
    // ClassCastException.
    val binderType = (binderRegistry.value as BinderRegistry)
            .contentMap[viewModelClass] ?: throw Exception("Unhandled ViewModel type: $viewModelClass, actual ViewModel: $webViewViewModel")
    val binder = binderType() as ContentBinder
    binder.bind(scope, webBinding, contentViewModel.viewModel)
}

/** The page's binding as a coroutine block (see WebContentViewModelBinder); [completion] is unused. */
class WebContentBindLaunch(
    private val binder: WebContentViewModelBinder,
    private val viewModel: WebContentViewModel,
    private val scope: CoroutineScope,
    private val binding: WebContentBinding,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The launchScope argument is ignored; the scope given at construction is the one passed on.
     */
    override suspend fun invoke(launchScope: CoroutineScope) = binder.bind(viewModel, scope, binding)
}
