package app.content.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import app.binder.FlowBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Empties this container and inflates a binding into it with the container's inflater; with
 * [attach] the binding's root is added to the container.
 */
fun <B : ViewBinding> ViewGroup.inflateBinding(inflate: (LayoutInflater, ViewGroup, Boolean) -> B, attach: Boolean): B =
    FlowBinder.inflateInto(this, inflate, attach)

/** The same, with the container as an argument. */
@JvmName("inflateBindingInto")
fun <B : ViewBinding> inflateBinding(container: ViewGroup, inflate: (LayoutInflater, ViewGroup, Boolean) -> B, attach: Boolean): B =
    FlowBinder.inflateInto(container, inflate, attach)

/** Runs [block] for every value of this LiveData, in [scope], until the scope is cancelled. */
fun <T> LiveData<T>.bind(scope: CoroutineScope, block: suspend (T) -> Unit): Job =
    FlowBinder.bind(this, scope, block)
