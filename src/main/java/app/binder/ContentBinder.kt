package app.binder

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent

/**
 * Binds one view model to one view binding. Binders are looked up at run time by the exact class of
 * the view model (see [BinderRegistry]); everything a binder starts runs in [scope], so cancelling
 * the scope unbinds the view.
 */
interface ContentBinder : KoinComponent {
    fun bind(scope: CoroutineScope, binding: ViewBinding, viewModel: ViewModel)
}
