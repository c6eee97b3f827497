package pipeline

import app.content.ContentRequest
import app.content.RequestHolder
import app.handler.ContentRequestHandler
import app.result.ContentRequestResult
import content.stack.ContentStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.NavigationSource
import timber.log.Timber

/**
 * Hands one tab's requests to the app's handler chain and acts on the answer:
 * Intercepted -> the request goes onto the tab's stack (its page is loaded); Passthrough -> the
 * same, unless the request is a WebView's own navigation (the WebView loads it); Handled /
 * NotConsumed -> nothing; Unhandled -> logged. Requests that are not ContentRequests (native
 * content) go onto the stack as they are.
 */
class PipelineHandler(
    private val stack: ContentStack,
    private val chain: ContentRequestHandler,
    private val scope: CoroutineScope,
) {
    fun handle(request: RequestHolder): ContentRequestResult {
        if (request !is ContentRequest) {
            push(request)
            return ContentRequestResult.Handled
        }
        val result = if (chain.canHandle(request)) chain.handle(request) else ContentRequestResult.Passthrough
        when (result) {
            is ContentRequestResult.Intercepted -> push(result.request)
            ContentRequestResult.Passthrough ->
                if (request.requestHolder !is NavigationSource) push(request)
            is ContentRequestResult.Unhandled -> Timber.w("request not handled (%s): %s", result.reason, request)
            else -> Unit
        }
        return result
    }

    private fun push(request: RequestHolder) {
        scope.launch { stack.push(request) }
    }
}
