package app.content

import android.view.ViewGroup
import app.content.binding.BrowserViewModel
import app.content.binding.ContentViewModel
import content.stack.ContentStack
import app.webview.ContentRequestSource
import kotlinx.coroutines.CancellationException
import network.NetworkStatusMonitor
import pipeline.Pipeline

/**
 * Loads the page of a tab's current request: fetches it from the site, builds its web view model
 * and web content, publishes it to the tab ([HandleWebRequestCoroutine]), and reports the outcome
 * to the network status (a failed connection shows the offline banner; a page from the cache
 * reports its refetch's outcome). Failures are rethrown.
 *
 * [webContentFactory] holds what every web view model is built with.
 */
class ContentRequestRunner(
    @JvmField val webContentFactory: BrowserViewModel,
    private val contentRequestSource: ContentRequestSource,
    private val networkStatus: NetworkStatusMonitor? = null,
) {
    suspend fun execute(
        owner: ContentStack,
        contentViewModel: ContentViewModel,
        pipeline: Pipeline,
        isActivePipeline: (Pipeline) -> Boolean,
        fullScreenContainerProvider: () -> ViewGroup?,
        updateToolbar: suspend (String) -> Unit,
    ) = handleWebRequest(owner, contentViewModel, pipeline, isActivePipeline, fullScreenContainerProvider, updateToolbar)

    /** Loads the stack's head request into the tab's content view model. */
    suspend fun handleWebRequest(
        stack: ContentStack,
        webContent: ContentViewModel,
        pipeline: Pipeline,
        isActivePipeline: (Pipeline) -> Boolean,
        fullScreenContainerProvider: () -> ViewGroup?,
        updateToolbar: suspend (String) -> Unit,
    ) {
        val contentRequest = stack.stackState.value?.contentRequest as? ContentRequest ?: return
        val coroutine = HandleWebRequestCoroutine(
            webContent,
            this,
            contentRequestSource,
            stack,
            pipeline,
            contentRequest,
            isActivePipeline,
            updateToolbar,
            fullScreenContainerProvider
        )
        val error = try {
            if (coroutine.run()) return
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e
        }
        handleResponse(contentRequest, stack, error) { stack.stackState.value?.contentRequest as? ContentRequest }
    }

    /** Tells the network status how a load from the site went ([error] null: it answered). */
    fun reportOutcome(error: Throwable?) {
        if (error == null) networkStatus?.reportLoadSuccess() else networkStatus?.reportLoadFailure(error)
    }

    /**
     * Reports the outcome of loading [request]. A failure is rethrown, unless the stack has moved
     * on to another request meanwhile ([requestSource] gives the current one).
     */
    suspend fun handleResponse(
        request: ContentRequest,
        stack: ContentStack,
        error: Throwable?,
        requestSource: () -> ContentRequest?,
    ) {
        reportOutcome(error)
        if (error == null) return
        if (requestSource() !== request && stack.stackState.value != null) return
        throw error
    }
}
