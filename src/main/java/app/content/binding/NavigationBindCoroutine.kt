/*
 * Keeps the navigation drawer in step with the screen's current navigation menu model.
 * NavigationBindCoroutine collects navigationMenu, and each value first clears
 * navigationMenuContainer. A non-null model then gets a freshly inflated menu layout, a drawer
 * listener that feeds menuOpen, and a binder from the factory registered for its class.
 * NavigationViewModelCoroutine then ties menuOpen to the drawer's open state and drawerEnabled to
 * its lock mode. All of this runs in a scope that stays open until collectLatest cancels it for
 * the next model.
 */
package app.content.binding

import androidx.drawerlayout.widget.DrawerLayout
import app.content.drawer.DrawerStateListener
import app.content.drawer.setListener
import app.content.drawer.setOpen
import app.binder.ContentBinder
import app.content.viewbinding.bind
import app.content.viewbinding.inflateBinding
import app.databinding.NavigationMenuViewModel2Binding
import app.databinding.ScreenViewModelBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ScreenViewModel.NavigationBindCoroutine(
    binding: ScreenViewModelBinding,
    screenBinder: ScreenViewModelBinder,
) {
    // collectLatest cancels the previous menu's bindings before this block runs for a new model.
    navigationMenu.collectLatest { currentViewModel ->
        NavigationMenuCoroutine(binding, screenBinder, currentViewModel)
    }
}

private suspend fun NavigationMenuCoroutine(
    binding: ScreenViewModelBinding,
    screenBinder: ScreenViewModelBinder,
    currentViewModel: NavigationMenuViewModel?,
) {
    val navigationMenuBinding: NavigationMenuViewModel2Binding? = when (currentViewModel) {
        // A null model means no menu: the container is emptied and nothing is bound, and this
        // branch leaves the drawer itself untouched.
        null -> {
            binding.navigationMenuContainer.removeAllViews()
            null
        }
        else -> {
            // The previous model's menu goes before the new one is added.
            binding.navigationMenuContainer.removeAllViews()
            val navigationMenuBinding =
                binding.navigationMenuContainer
                    .inflateBinding(NavigationMenuViewModel2Binding::inflate, true)!!
            binding.navigationDrawer.setListener(object : DrawerStateListener {
                // The drawer's open state is written back into menuOpen. The binding below
                // observes menuOpen and opens or closes the drawer, so gestures and model
                // updates stay in step.
                override fun onDrawerStateChanged(open: Boolean) {
                    currentViewModel.menuOpen.value = open
                }
            })
            navigationMenuBinding
        }
    }
    // Both values are non-null together, because navigationMenuBinding is null only on the
    // null-model branch; this check also lets both be smart-cast to non-null.
    if (currentViewModel != null && navigationMenuBinding != null) {
        coroutineScope {
            NavigationViewModelCoroutine(
                scope = this,
                screenBinder = screenBinder,
                viewModel = currentViewModel,
                menuBinding = navigationMenuBinding,
                binding = binding
            )
        }
    }
}

private suspend fun NavigationViewModelCoroutine(
    scope: CoroutineScope,
    screenBinder: ScreenViewModelBinder,
    viewModel: NavigationMenuViewModel,
    menuBinding: NavigationMenuViewModel2Binding,
    binding: ScreenViewModelBinding,
) {
    val service = screenBinder.service.value
    // As in the content area, the factory is found by the model's exact class, and a missing entry
    // throws out of the collection.
    val factory = service.binderFactories[viewModel::class.java]
        ?: throw Exception(
            "Unhandled ViewModel type: ${viewModel::class.java}, " +
                    "actual ViewModel: $viewModel"
        )

    @Suppress("UNCHECKED_CAST")
    val contentViewModelBinder = factory() as ContentBinder
    contentViewModelBinder.bind(
        scope = scope,
        binding = menuBinding,
        viewModel = viewModel,
    )

    // This binding closes the loop with the drawer listener: an open state written by a gesture
    // comes back here and calls setOpen with that same state.
    viewModel.menuOpen.bind(scope) { open ->
        binding.navigationDrawer.setOpen(open)
    }
    // A true value unlocks the drawer; false keeps it locked closed
    viewModel.drawerEnabled.bind(scope) { enabled ->
        binding.navigationDrawer.setDrawerLockMode(if (enabled) {
            DrawerLayout.LOCK_MODE_UNLOCKED
        } else {
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        })
    }
}
