/*
 * Opens url in another app by starting an ACTION_VIEW intent with the parsed URI from the
 * HostActivity that awaiting opener's block returns.
 */
package app.content

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ui.HostActivity

internal class ExternalBrowserOpenCoroutine(
    private val opener: ContentLoader,
    private val url: String
) : suspend (CoroutineScope) -> Unit {

    /** The coroutine-block form UrlLoader launches; [completion] is unused. */
    constructor(opener: ContentLoader, url: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(opener, url)

    /**
     * Lets the class run as a coroutine block; the scope is ignored and all the work happens in
     * run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW)
        intent.setData(android.net.Uri.parse(url))

        @Suppress("UNCHECKED_CAST")
        val host = (opener.block as suspend () -> HostActivity)()
        host.startActivity(intent)
    }
}
