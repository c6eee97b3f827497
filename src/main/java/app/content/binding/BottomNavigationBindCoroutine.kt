/*
 * Binds the screen's bottom navigation area to a flow of view models. Each new state either
 * empties the container or inflates the bottom navigation layout into it and hands it to the
 * binder registered for the state's runtime class. Because each state is collected with
 * collectLatest and bound inside coroutineScope, a newer state cancels the previous binding and
 * all the jobs it launched. A state class with no registered binder throws, naming the class and
 * the state.
 */
package app.content.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binder.ContentBinder
import app.binder.FlowBinder as ContentBinderHelper
import app.databinding.BottomNavigationBinding
import app.databinding.ScreenViewModelBinding
import au.edu.uow.myuow.R
import bottomnavigation.BottomNavigationViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

class BottomNavigationBindCoroutine(
  private val viewModel: ScreenViewModel,
  private val bottomNavBinding: ScreenViewModelBinding,
  private val screenBinder: ScreenViewModelBinder,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    // The block stays suspended until the binder's child jobs finish, so a newer emission cancels
    // it rather than waiting behind it.
    viewModel.getBottomNavigation().collectLatest { state ->
      BottomNavBindCoroutine(bottomNavBinding, screenBinder).invoke(state)
    }
  }

  private class BottomNavBindCoroutine(
    private val bottomNavBinding: ScreenViewModelBinding,
    private val screenBinder: ScreenViewModelBinder,
  ) {
    suspend operator fun invoke(state: BottomNavigationViewModel?) {
      // A null state only clears the container; nothing is inflated or bound.
      if (state == null) {
        bottomNavBinding.bottomNavigation.removeAllViews()
      } else {
        val container = bottomNavBinding.bottomNavigation
        val root = ContentBinderHelper.inflateInto(container, INFLATER, true)

        // This returns only after every coroutine the binder launches in this scope completes, and
        // a failure in any of them propagates to the collector.
        coroutineScope {
          BinderLookup
            .find(screenBinder, state)
            .bind(this, root, state)
        }
      }
    }

    /**
     * Lookup is by the exact runtime class, so a subclass without its own entry throws; the stored
     * factory is invoked on every lookup.
     */
    private object BinderLookup {
      @Suppress("UNCHECKED_CAST")
      fun find(screenBinder: ScreenViewModelBinder, state: BottomNavigationViewModel): ContentBinder =
        (screenBinder.service.value.binders[state::class.java]
          ?: throw Exception("Unhandled ViewModel type: ${state::class.java}, actual ViewModel: $state"))
          .invoke()
    }
  }

  private object INFLATER: (LayoutInflater, ViewGroup, Boolean) -> BottomNavigationBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): BottomNavigationBinding {
      // The view is inflated detached and added by hand only when asked; the root must be a
      // BottomNavigationView, or the cast throws.
      val rootView = inflater.inflate(R.layout.bottom_navigation_view_model, parent, false)
      if (attachToParent) {
        parent.addView(rootView)
      }
      if (rootView == null) {
        throw NullPointerException("rootView")
      }
      return BottomNavigationBinding(rootView as BottomNavigationView)
    }
  }
}
