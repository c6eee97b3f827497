package app.content

import android.view.ViewGroup
import app.content.binding.ContainerViewUpdater
import app.content.binding.ContentViewModel
import app.content.binding.ControlViewModelFlow
import app.content.binding.InterceptHelper
import app.content.binding.InternalBrowserControlCoroutine
import app.content.binding.PipelineRequestLauncher
import app.content.binding.JavaScriptBridgeCreator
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
    private val requestRunner: ContentRequestRunner,
    private val requestSource: ContentRequestSource,
    private val stack: ContentStack,
    private val pipeline: Pipeline,
    private val request: ContentRequest,
    private val isActivePipeline: (Pipeline) -> Boolean,
    private val updateToolbar: suspend (title: String) -> Unit,
    private val fullScreenContainerProvider: () -> ViewGroup?
) {
    /**
     * Only the content load moves to Dispatchers.IO; everything after it runs on the caller's
     * dispatcher once the load returns. Returns whether the page was shown from the cache, which
     * tells nothing of the network (its refetch does).
     */
    suspend fun run(): Boolean {
        val webContentLiveData = viewModel.webContent

        val factory = requestRunner.webContentFactory

        // Perform blocking IO work off the main thread
        var fromCache = false
        val webContentData = withContext(Dispatchers.IO) {
            requestSource.loadWebContent(request) { fromCache = true }
        }

        val scope = stack.viewModelScope
        val contentRenviTro = request.contentRenviTro

        val webContentParams = WebContentParams(ControlViewModelFlow(factory.controlFlow))
        val webViewViewModel = WebViewViewModel(
            scope,
            webContentData,
            factory.controlFlow,
            factory.pageEvents,
            factory.pageStates,
            factory.config,
            factory.resolver,
            PipelineRequestLauncher(factory, pipeline),
            factory.actionHandler,
            JavaScriptBridgeCreator(factory, scope)
        )
        val controlCoroutine = InternalBrowserControlCoroutine(webContentParams, webViewViewModel, factory)
        // The control coroutine runs in factory.scope, not stack.viewModelScope, so its lifetime
        // follows the factory's scope.
        factory.scope.launch {
            controlCoroutine.invoke(this)
        }

        val requestHandler = RequestHandler(factory, scope, webViewViewModel)
        val postHandler = PostHandler(factory, pipeline)
        val interceptHelper = InterceptHelper(pipeline)
        val contentHost = pipeline.contentHost
        // The clients and request interceptor are set before the model reaches
        // stack.currentWebContent or the live data.
        webViewViewModel.webViewClient.value = (
            TordelorWebViewClient(contentHost, interceptHelper, requestHandler, postHandler)
        )
        webViewViewModel.webChromeClient.value = (
            TordelorContentWebChromeClient(
                webViewViewModel.scope,
                factory.activityLifecycleMonitor,
                factory.chromeClientHelper,
                webViewViewModel.jsBridge,
                ContainerViewUpdater(factory, fullScreenContainerProvider)
            )
        )
        webViewViewModel.requestInterceptor.value = TabRequestInterceptor(contentHost)

        val toolbarCoroutine = ToolbarUpdateCoroutine(
            webViewViewModel,
            isActivePipeline,
            pipeline,
            updateToolbar,
            webContentParams
        )
        webViewViewModel.scope.launch {
            toolbarCoroutine.invoke(this)
        }

        val webContentViewModel = WebContentViewModel(webViewViewModel, webContentParams, contentRenviTro)

        // Carry the scroll offset over from the previous web content
        stack.currentWebContent?.viewModel?.scrollY?.let {
            webContentViewModel.viewModel.scrollY = it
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
        if (fromCache) scope.launch { requestRunner.reportOutcome(requestSource.refetch(request, webContentData)) }
        return fromCache
    }
}
