package lifecycle

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * A process-long coroutine scope: a supervisor job (one failed child does not cancel the others)
 * on the main dispatcher, or on the IO dispatcher for [kind] [IO].
 */
class AppCoroutineScope(context: Context, val kind: Int) : CoroutineScope {
    val context: Context = context.applicationContext ?: context

    override val coroutineContext: CoroutineContext =
        SupervisorJob() + if (kind == IO) Dispatchers.IO else Dispatchers.Main

    companion object {
        const val MAIN = 0
        const val IO = 1
    }
}
