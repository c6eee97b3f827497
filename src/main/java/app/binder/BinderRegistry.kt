package app.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * The binder registry, a Koin singleton. [factories] maps a view-model class to a factory of the
 * [ContentBinder] that binds it (filled once when the application starts); [inflaters] maps a
 * view-model class to a factory of the inflate function of the binding that binder expects, for
 * containers that host view models of several classes.
 *
 * The other names are the ones the binders read the same map under.
 */
class BinderRegistry {
    @JvmField
    val factories: MutableMap<Class<*>, () -> ContentBinder> = HashMap()

    @JvmField
    val inflaters: MutableMap<Class<*>, () -> (LayoutInflater, ViewGroup, Boolean) -> ViewBinding> = HashMap()

    val binderFactories: MutableMap<Class<*>, () -> ContentBinder> get() = factories
    val binders: MutableMap<Class<*>, () -> ContentBinder> get() = factories
    val contentMap: MutableMap<Class<*>, () -> ContentBinder> get() = factories
    val contentBinders: MutableMap<Class<*>, () -> ContentBinder> get() = factories

    /**
     * The binder registered for the exact class of [viewModel]; throws when there is none.
     */
    fun binderFor(viewModel: Any): ContentBinder =
        (factories[viewModel::class.java]
            ?: throw Exception("Unhandled ViewModel type: ${viewModel::class.java}, actual ViewModel: $viewModel"))
            .invoke()
}
