package app.content

import android.view.ViewGroup
import app.content.binding.ContainerViewUpdater
import app.content.binding.ContentViewModel
import app.content.binding.ControlViewModelFlow
import app.content.binding.InterceptHelper
import app.content.binding.InternalBrowserControlCoroutine
import app.content.binding.ItemSelectionHandler
import app.content.binding.PageActionLauncher
import app.content.binding.PostHandler
import app.content.binding.RequestHandler
import app.content.binding.ToolbarUpdateCoroutine
import app.content.binding.WebContentParams
import app.content.binding.WebContentViewModel
import app.content.binding.WebViewViewModel
import app.webview.TordelorContentWebChromeClient
import app.webview.TordelorWebViewClient
import web.TabRequestInterceptor
import app.webview.ContentRequestSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pipeline.Pipeline
import content.stack.ContentStack

/**
 * HandleWebRequestCoroutine - loads the web content of a request off the main thread,
 * builds its WebContentViewModel and publishes it.
 */
internal class HandleWebRequestCoroutine(
    private val viewModel: ContentViewModel,
    private val pipeline: ContentRequestRunner,
    private val contentRequest: ContentRequestSource,
    private val stack: ContentStack,
    private val activePipeline: Pipeline,
    private val contentSettings: ContentRequest,
    private val isActivePipeline: (Pipeline) -> Boolean,
    private val updateToolbar: suspend (requestId: String) -> Unit,
    private val fullScreenContainerProvider: () -> ViewGroup?
) {
    /**
     * Only the content load moves to Dispatchers.IO; everything after it runs on the caller's
     * dispatcher once the load returns. Returns whether the page was shown from the cache, which
     * tells nothing of the network (its refetch does).
     */
    suspend fun run(): Boolean {
        val webContentLiveData = viewModel.webContent

        val runner = pipeline.webContentFactory

        // Perform blocking IO work off the main thread
        var fromCache = false
        val webContentData = withContext(Dispatchers.IO) {
            contentRequest.loadWebContent(contentSettings) { fromCache = true }
        }

        val scope = stack.viewModelScope
        val contentRenviTro = contentSettings.contentRenviTro

        val webContentParams = WebContentParams(ControlViewModelFlow(runner.controlFlow))
        val webViewViewModel = WebViewViewModel(
            scope,
            webContentData,
            runner.controlFlow,
            runner.pageEvents,
            runner.pageStates,
            runner.config,
            runner.resolver,
            ItemSelectionHandler(runner, activePipeline),
            runner.actionHandler,
            PageActionLauncher(runner, scope)
        )
        val controlCoroutine = InternalBrowserControlCoroutine(webContentParams, webViewViewModel, runner)
        // The control coroutine runs in runner.scope, not stack.viewModelScope, so its lifetime
        // follows the runner's scope.
        runner.scope.launch {
            controlCoroutine.invoke(this)
        }

        val requestHandler = RequestHandler(runner, scope, webViewViewModel)
        val postHandler = PostHandler(runner, activePipeline)
        val interceptHelper = InterceptHelper(activePipeline)
        val contentHost = activePipeline.contentHost
        // The clients and progress provider are set before the model reaches
        // stack.currentWebContent or the live data.
        webViewViewModel.webViewClient.value = (
            TordelorWebViewClient(contentHost, interceptHelper, requestHandler, postHandler)
        )
        webViewViewModel.webChromeClient.value = (
            TordelorContentWebChromeClient(
                webViewViewModel.scope,
                runner.activityLifecycleMonitor,
                runner.chromeClientHelper,
                webViewViewModel.jsBridge,
                ContainerViewUpdater(runner, fullScreenContainerProvider)
            )
        )
        webViewViewModel.progressViewProvider.value = TabRequestInterceptor(contentHost)

        val toolbarCoroutine = ToolbarUpdateCoroutine(
            webViewViewModel,
            isActivePipeline,
            activePipeline,
            updateToolbar,
            webContentParams
        )
        webViewViewModel.scope.launch {
            toolbarCoroutine.invoke(this)
        }

        val webContentViewModel = WebContentViewModel(webViewViewModel, webContentParams, contentRenviTro)

        // Carry the pending count over from the previous web content
        stack.currentWebContent?.viewModel?.pendingCount?.let {
            webContentViewModel.viewModel.pendingCount = it
        }

        // Remember the new web content as the current one
        stack.currentWebContent = webContentViewModel

        // The scope is set before the model is handed to the live data, so it is in place by the
        // time the model is published.
        webContentViewModel.scope = stack.viewModelScope

        // Publish the new WebContentViewModel
        webContentLiveData.value = webContentViewModel

        // A page shown from the cache is fetched again; launched after the view model's own
        // collectors, so they hear of a newer version. Its outcome tells whether the site is reachable.
        if (fromCache) scope.launch { pipeline.reportOutcome(contentRequest.refetch(contentSettings, webContentData)) }
        return fromCache
    }
}
