/*
 * Coroutine block that triggers a retry by emitting one Unit on the view model's retry events; it
 * ignores its scope argument, so launching it and calling it directly act the same.
 */
package app.content

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RefreshRoutine(
    private val viewModel: ConnectivityMessageViewModel,
) : suspend (CoroutineScope) -> Unit {

    /** The coroutine-block form (Java launches it); [completion] is unused. */
    constructor(viewModel: ConnectivityMessageViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {

        viewModel.retryEvents.emit(Unit)
    }
}
