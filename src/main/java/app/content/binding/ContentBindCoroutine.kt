/*
 * Binds a content frame to a stream of view models taken from the content view model's owner,
 * picking a layout and a binder by each state's runtime class. A state with a registered inflater
 * gets that layout and its registered binder. A web content model without one gets the web content
 * layout built in code, tab states go straight to TabsStateBinder, and any other state throws.
 * Each binding runs inside coroutineScope, so it lasts until every job its binder launches has
 * ended. ContentViewBinder is the entry point, and its single factoryHolder is shared by every
 * state it binds.
 */
package app.content.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.binder.ContentBinder
import app.binder.FlowBinder as ContentBinderHelper
import app.databinding.ConstraintFrameBinding
import app.databinding.ContentFrameBinding
import app.state.TabsState
import au.edu.uow.myuow.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

private class ContentBindCoroutine(
  private val scope: CoroutineScope,
  private val viewModel: ContentViewModel,
  private val factoryHolder: BinderFactoryHolder,
  private val rootBinding: ContentFrameBinding,
) {
  operator fun invoke() {
    // A fresh per-state helper is built for each emitted state, sharing the same factory holder
    // and frame.
    ContentBinderHelper.collectIn(viewModel.owner, scope) { state ->
      ContentLifecycleBindCoroutine(factoryHolder, rootBinding).invoke(state)
    }
  }

  private class ContentLifecycleBindCoroutine(
    private val factoryHolder: BinderFactoryHolder,
    private val rootBinding: ContentFrameBinding,
  ) {
    suspend operator fun invoke(
      state: ViewModel,
    ): Unit = run {

      // The stored factory is invoked to produce the inflater; a missing entry yields null and
      // falls through to the web content and tabs branches.
      val inflater = factoryHolder.inflaterFactory.value.inflaters[state::class.java]
        ?.invoke()
      @Suppress("UNCHECKED_CAST")
      val rootInflate = inflater as ((LayoutInflater, ViewGroup, Boolean) -> ViewBinding)?
      if (rootInflate != null) {
        val root = ContentBinderHelper.inflateInto(rootBinding.root, rootInflate, true)
        // A registered inflater without a matching registered binder throws, though the layout has
        // already been inflated into the frame.
        val binder = (factoryHolder.binderFactory.value.binders[state::class.java]
          ?: throw Exception("Unhandled ViewModel type: ${state::class.java}, actual ViewModel: $state"))
          .invoke()

        @Suppress("UNCHECKED_CAST")
        ContentBindViewCoroutine(binder as ContentBinder, root, state)
          .invoke()

      } else if (state is WebContentViewModel) {
        // Reached only when no inflater is registered for the class, so a registered inflater
        // takes priority over this built-in layout even for web content models.
        val root = ContentBinderHelper.inflateInto(rootBinding.root, ContentBindRootCoroutine.INFLATER, true)
        val binder = (factoryHolder.binderFactory.value.binders[state::class.java]
          ?: throw Exception("Unhandled ViewModel type: ${state::class.java}, actual ViewModel: $state"))
          .invoke()

        @Suppress("UNCHECKED_CAST")
        ContentBindRootCoroutine(binder as ContentBinder, root, state)
          .invoke()

      } else if (state is TabsState) {
        // Tab states bypass both factories and are bound synchronously, with no coroutine scope of
        // their own.
        TabsStateBinder.bind(rootBinding.root, state)

      } else {
        // Any state with no registered inflater that is neither web content nor tabs ends here.
        throw UnsupportedOperationException()
      }
    }

    private class ContentBindViewCoroutine(
      private val binder: ContentBinder,
      private val root: ViewBinding,
      private val state: ViewModel,
    ) {
      /**
       * Returns only once every coroutine the binder launched in this scope completes; a failure
       * in any of them propagates out.
       */
      suspend operator fun invoke(): Unit = coroutineScope {
        binder.bind(this, root, state)
      }
    }

    private class ContentBindRootCoroutine(
      private val binder: ContentBinder,
      private val root: ConstraintFrameBinding,
      private val state: ViewModel,
    ) {
      suspend operator fun invoke(): Unit = coroutineScope {
        binder.bind(this, root, state)
      }

      companion object {
        // Inflates the web content layout, used when no inflater is registered for a web content view model.
        val INFLATER: (LayoutInflater, ViewGroup, Boolean) -> ConstraintFrameBinding = object : (LayoutInflater, ViewGroup, Boolean) -> ConstraintFrameBinding {
          override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ConstraintFrameBinding {
            // Inflated detached and added manually on request; both child frames must exist or an
            // exception names the missing resource ID.
            val rootView = inflater.inflate(R.layout.web_content_view_model, parent, false)
            if (attachToParent) {
              parent.addView(rootView)
            }

            val browserControl = rootView
              .findViewById<FrameLayout>(R.id.browser_control)
              .let {
                it ?: throw NullPointerException(
                  "Missing required view with ID: ${rootView.resources.getResourceName(R.id.browser_control)}"
                )
              }
            val webViewViewModelContainer = rootView
              .findViewById<FrameLayout>(R.id.web_view_view_model_container)

              .let {
                it ?: throw NullPointerException(
                  "Missing required view with ID: ${rootView.resources.getResourceName(R.id.web_view_view_model_container)}"
                )
              }

            // The layout's root must be a ConstraintLayout, or this cast throws.
            return ConstraintFrameBinding(rootView as ConstraintLayout, browserControl, webViewViewModelContainer)
          }
        }

      }
    }
  }
}

/**
 * The binder of a [ContentViewModel] (one tab's content): its frame shows the model's current
 * content, a new content replacing the one before.
 */
class ContentViewBinder : ContentBinder {
  /**
   * One holder per binder instance, reused for every content state this binder handles.
   */
  private val factoryHolder = BinderFactoryHolder()

  override fun bind(scope: CoroutineScope, binding: ViewBinding, viewModel: ViewModel) {
    // The view model must be a ContentViewModel and the binding a ContentFrameBinding; anything
    // else throws ClassCastException.
    ContentBindCoroutine(scope, viewModel as ContentViewModel, factoryHolder, binding as ContentFrameBinding).invoke()
  }
}
