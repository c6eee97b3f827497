package binder

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation

/**
 * Block for `callbackFlow`: emits each item the user selects in [view] (the bar then shows it as
 * selected) until the flow's collector goes away, which removes the listener again.
 */
class MenuItemSelectionFlow(
    private val view: NavigationBarView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    private val block: suspend ProducerScope<MenuItem>.() -> Unit = {
        view.setOnItemSelectedListener { item ->
            trySend(item)
            true
        }
        awaitClose { view.setOnItemSelectedListener(null) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (block as (ProducerScope<MenuItem>, Continuation<Unit>) -> Any?)(
            scope as ProducerScope<MenuItem>,
            continuation as Continuation<Unit>,
        )
}
