/*
 * Binds the screen's content frame to whichever view model the screen currently exposes.
 * ContentAreaBindCoroutine collects viewModels. For each value, ContentBindCoroutine picks a
 * layout by the model's type and inflates it into contentFrame. It then hands the model and
 * binding to a binder made by the factory registered for that model's class. The binder runs
 * inside a coroutineScope, so it stays active until the next view model arrives and collectLatest
 * cancels it.
 */
package app.content.binding

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.binder.ContentBinder
import app.content.viewbinding.inflateBinding
import app.databinding.ContentViewModelBinding
import app.databinding.ScreenViewModelBinding
import app.databinding.SplashViewModelBinding
import app.databinding.TabbedContentViewModelBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ScreenViewModel.ContentAreaBindCoroutine(
    binding: ScreenViewModelBinding,
    screenBinder: ScreenViewModelBinder,
) {
    // collectLatest cancels the running ContentBindCoroutine before handling a newer value, so
    // only the newest view model's binder stays active.
    viewModels.collectLatest { viewModel ->
        ContentBindCoroutine(binding, screenBinder, viewModel)
    }
}

private suspend fun ContentBindCoroutine(
    binding: ScreenViewModelBinding,
    screenBinder: ScreenViewModelBinder,
    currentViewModel: ViewModel?,
) {
    // A null model binds nothing, and this code leaves the frame untouched.
    currentViewModel ?: return
    fun  viewBinding(): ViewBinding? {
        val root = binding.contentFrame
        // Any type not listed here gives null, so nothing is bound for it.
        return when(currentViewModel) {
            is SplashViewModel -> root.inflateBinding(SplashViewModelBinding::inflate, true)
            is TabbedContentViewModel -> root.inflateBinding(TabbedContentViewModelBinding::inflate, true)
            is ContentViewModel -> root.inflateBinding(ContentViewModelBinding::inflate, true)
            else -> null
        }
    }

    // coroutineScope suspends until every coroutine the binder launches in this scope ends, or
    // until collectLatest cancels it.
    viewBinding()?.also { viewBinding ->
        coroutineScope {
            ViewBindingCoroutine(
                scope = this,
                screenBinder = screenBinder,
                currentViewModel = currentViewModel,
                rootBinding = viewBinding,
            )
        }
    }
}

private fun ViewBindingCoroutine(
    scope: CoroutineScope,
    screenBinder: ScreenViewModelBinder,
    currentViewModel: ViewModel,
    rootBinding: ViewBinding,
) {
    val service = screenBinder.service.value
    // The lookup uses the exact runtime class, so a subclass without its own entry throws even if
    // its parent class is registered.
    val factory = service.binderFactories[currentViewModel::class.java]
        ?: throw Exception(
            "Unhandled ViewModel type: ${currentViewModel::class.java}, " +
                    "actual ViewModel: $currentViewModel"
        )
    @Suppress("UNCHECKED_CAST")
    val contentViewModelBinder = factory() as ContentBinder
    contentViewModelBinder.bind(
        scope = scope,
        binding = rootBinding,
        viewModel = currentViewModel,
    )
}
