package app.content.binding

import androidx.lifecycle.asFlow
import app.content.ContentRequest
import app.result.ContentRequestResult
import binding.ContentRequestHandler
import binding.NavigationParentHandler
import binding.NavigationSourceSupplier
import content.stack.updateNavigationParentOfCurrentContent
import kotlinx.coroutines.CoroutineScope
import navigation.NavigationSource
import kotlinx.coroutines.launch
import pipeline.Pipeline

// What a page's TordelorWebViewClient and the web content around it are built with
// (HandleWebRequestCoroutine): TordelorWebViewClient(contentHost, InterceptHelper, RequestHandler,
// PostHandler).

/**
 * Hands a web view's requests (link taps, replayed POSTs) to the page's request launcher (its
 * pipeline). A request the pipeline lets through is left to the web view
 * ([ContentRequestResult.NotConsumed]).
 */
class RequestHandler(
    private val runner: BrowserViewModel,
    private val scope: CoroutineScope,
    private val viewModel: WebViewViewModel,
) : ContentRequestHandler {
    override fun invoke(request: ContentRequest): ContentRequestResult =
        when (val result = viewModel.requestLauncher(request)) {
            is ContentRequestResult.Passthrough -> ContentRequestResult.NotConsumed
            is ContentRequestResult -> result
            else -> ContentRequestResult.Handled
        }
}

/** Records the navigation parent a page reported (before a POST) on the pipeline's current content. */
class PostHandler(
    private val runner: BrowserViewModel,
    private val pipeline: Pipeline,
) : NavigationParentHandler {
    override fun invoke(parent: String) {
        pipeline.stack.coroutineScope.launch { pipeline.stack.updateNavigationParentOfCurrentContent(parent) }
    }
}

/** The page a web view's navigations start from: the request the pipeline's content stack shows. */
class InterceptHelper(private val pipeline: Pipeline) : NavigationSourceSupplier {
    override fun invoke(): NavigationSource =
        NavigationSource(pipeline.stack.stackState.value?.contentRequest?.handler)
}

/**
 * Shows the page's title in the toolbar while its pipeline is the active one; a page without a
 * title leaves the title as it is (the back arrow still follows the stack).
 */
class ToolbarUpdateCoroutine(
    private val viewModel: WebViewViewModel,
    private val isActivePipeline: (Pipeline) -> Boolean,
    private val pipeline: Pipeline,
    private val updateToolbar: suspend (String) -> Unit,
    private val controls: WebContentParams,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.currentPageTitle.asFlow().collect { title ->
            if (isActivePipeline(pipeline)) {
                updateToolbar(title.orEmpty())
            }
        }
    }
}

/** Scrolls the page back to its top. */
class ScrollToTopCoroutine(private val viewModel: WebViewViewModel) {
    operator fun invoke(scope: CoroutineScope) {
        viewModel.scrollToTop()
    }
}
