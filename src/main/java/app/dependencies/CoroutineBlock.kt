package app.dependencies

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A coroutine body Java code can hand to `launch` or `withContext`: a `suspend CoroutineScope.() ->
 * Unit` whose work is [run].
 */
abstract class CoroutineBlock : Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    abstract suspend fun run()

    final override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        val body: suspend () -> Unit = { run() }
        @Suppress("UNCHECKED_CAST")
        return (body as Function1<Continuation<in Unit>, Any?>).invoke(continuation)
    }
}
