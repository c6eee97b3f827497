package app.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * The helpers binders use to follow a view model: each collector is launched in the binder's scope
 * and runs [block] for every value, until the scope is cancelled. A [LiveData] source is collected
 * through [asFlow] (observed on the main thread). Most helpers collect the latest value: a new
 * value cancels the block still running for the one before (a block that binds child views
 * suspends while they are bound). The event helpers run every block to its end; the "state"
 * helpers also skip a value equal to the one before it.
 *
 * The inflate helpers empty a container and inflate a binding into it.
 *
 * Several names per kind: the binders were written against different names for the same helper.
 */
object FlowBinder {

    private fun <T> launchCollect(flow: Flow<T>, scope: CoroutineScope, block: suspend (T) -> Unit): Job =
        scope.launch { flow.collectLatest { block(it) } }

    private fun <T> launchEach(flow: Flow<T>, scope: CoroutineScope, block: suspend (T) -> Unit): Job =
        scope.launch { flow.collect { block(it) } }

    // Every value; a value arriving while the block for the one before still runs cancels that block.

    @JvmStatic fun <T> collectIn(flow: Flow<T>, scope: CoroutineScope, block: suspend (T) -> Unit): Job = launchCollect(flow, scope, block)
    @JvmStatic fun <T> collectDataIn(data: LiveData<T>, scope: CoroutineScope, block: suspend (T) -> Unit): Job = launchCollect(data.asFlow(), scope, block)
    @JvmStatic fun <T> bind(flow: Flow<T>, scope: CoroutineScope, block: suspend (T) -> Unit): Job = launchCollect(flow, scope, block)
    @JvmStatic fun <T> bind(data: LiveData<T>, scope: CoroutineScope, block: suspend (T) -> Unit): Job = launchCollect(data.asFlow(), scope, block)
    @JvmStatic fun <T> collectContent(flow: Flow<T>, scope: CoroutineScope, block: suspend (T) -> Unit): Job = launchCollect(flow, scope, block)
    @JvmStatic fun <T> bindFlow(flow: Flow<T>, scope: CoroutineScope, block: suspend (T) -> Unit): Job = launchCollect(flow, scope, block)
    @JvmStatic fun <T> collect(data: LiveData<T>, scope: CoroutineScope, block: suspend (T) -> Unit): Job = launchCollect(data.asFlow(), scope, block)
    @JvmStatic fun <T> collectFrom(flow: Flow<T>, scope: CoroutineScope, block: suspend (T) -> Unit): Job = launchCollect(flow, scope, block)
    @JvmStatic fun <T> bindScoped(flow: Flow<T>, scope: CoroutineScope, block: suspend (T) -> Unit): Job = launchCollect(flow, scope, block)

    // Events: every value, each block run to its end before the next.

    @JvmStatic fun <T> bindOnce(flow: Flow<T>, scope: CoroutineScope, block: suspend (T) -> Unit): Job = launchEach(flow, scope, block)
    @JvmStatic fun <T> collectEvents(flow: Flow<T>, scope: CoroutineScope, block: suspend (T) -> Unit): Job = launchEach(flow, scope, block)

    // States: a value equal to the previous one is skipped.

    @JvmStatic fun <T> collectStateIn(data: LiveData<T>, scope: CoroutineScope, block: suspend (T) -> Unit): Job = launchCollect(data.asFlow().distinctUntilChanged(), scope, block)
    @JvmStatic fun <T> collectState(flow: Flow<T>, scope: CoroutineScope, block: suspend (T) -> Unit): Job = launchCollect(flow.distinctUntilChanged(), scope, block)
    @JvmStatic fun <T> bindState(data: LiveData<T>, scope: CoroutineScope, block: suspend (T) -> Unit): Job = launchCollect(data.asFlow().distinctUntilChanged(), scope, block)

    // Inflating a binding into a container.

    /**
     * Removes the container's views, then inflates a binding with the container's inflater; with
     * [attach] the binding's root is added to the container.
     */
    @JvmStatic
    fun <B : ViewBinding> inflateInto(
        container: ViewGroup,
        inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
        attach: Boolean,
    ): B {
        container.removeAllViews()
        return inflate(LayoutInflater.from(container.context), container, attach)
    }

    @JvmStatic
    fun <B : ViewBinding> bind(container: ViewGroup, inflate: (LayoutInflater, ViewGroup, Boolean) -> B, attach: Boolean): B =
        inflateInto(container, inflate, attach)

    @JvmStatic
    fun <B : ViewBinding> bindInflater(container: ViewGroup, inflate: (LayoutInflater, ViewGroup, Boolean) -> B, attach: Boolean): B =
        inflateInto(container, inflate, attach)
}
