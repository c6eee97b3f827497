package app.content.binding

import android.view.View
import android.view.ViewGroup
import app.binder.FlowBinder
import app.databinding.LinearImageTextBinding
import app.databinding.ScreenViewModelBinding
import au.edu.uow.myuow.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

// The content, drawer and offline-message steps of the screen binding, in the form ScreenViewModelBinder launches them:
// coroutine blocks built with the screen's view model, its binding and the binder. [completion]
// is unused.

/** Binds the content area: splash, tabbed content or a single content frame. */
class ContentAreaBindCoroutine(
    private val viewModel: ScreenViewModel,
    private val binding: ScreenViewModelBinding,
    private val binder: ScreenViewModelBinder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.ContentAreaBindCoroutine(binding, binder)
}

/** Binds the navigation drawer's menu and its open and lock state. */
class NavigationBindCoroutine(
    private val viewModel: ScreenViewModel,
    private val binding: ScreenViewModelBinding,
    private val binder: ScreenViewModelBinder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.NavigationBindCoroutine(binding, binder)
}

/**
 * Binds the offline message over the content: inflated into its container (shown only while
 * there is a message) and bound by the binder registered for its class.
 */
class ConnectivityBindCoroutine(
    private val viewModel: ScreenViewModel,
    private val binding: ScreenViewModelBinding,
    private val binder: ScreenViewModelBinder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val container = binding.rootView.findViewById<ViewGroup>(R.id.connectivity_message_container) ?: return
        viewModel.connectivity.collectLatest { message ->
            container.removeAllViews()
            container.visibility = if (message == null) View.GONE else View.VISIBLE
            message ?: return@collectLatest
            val messageBinding = FlowBinder.inflateInto(container, LinearImageTextBinding::inflate, true)
            // Suspends while the message's bindings run, so collectLatest cancels them with it.
            coroutineScope {
                binder.service.value.binderFor(message).bind(this, messageBinding, message)
            }
        }
    }
}
