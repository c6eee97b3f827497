package app.renvitro.handler

import android.content.Context
import app.api.sequence.SiteInfo
import app.login.LoginParamsHandler
import app.content.ContentDownloadLauncher
import app.content.ContentRequest
import app.dependencies.AppResetter
import app.handler.CompositeContentRequestHandler
import app.renvitro.login.ExternalLoginPresenter
import app.renvitro.login.LoginContentRequestHandler
import app.urlscheme.LaunchDownloadFunctionRef
import app.urlscheme.DataUrlSchemeContentRequestHandler
import app.urlscheme.DefaultUrlSchemeContentRequestHandler
import app.urlscheme.InitializeFunctionRef
import app.urlscheme.KgoNativeContentRequestHandler
import app.urlscheme.PluginHttpUrlSchemeContentRequestHandler
import app.urlscheme.WebCalUrlSchemeContentRequestHandler
import app.dependencies.RequestProcessor
import app.dependencies.ShowRequestForwarder
import app.dependencies.WebContentHandlerFactory
import app.login.RenviTroLoginRequest
import app.handler.ContentRequestHandler
import app.site.SiteRequestRepository
import app.ui.coroutines.ActivityLifecycleMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Builds RenviTroLoginRequest instances from the stored scope and activityLifecycleMonitor, and
 * assembles a tab's content request handler chain ([createContentRequestHandler]).
 */
class RenviTroLoginContentFactory(coroutineScope: CoroutineScope,
                      private val context: Context,
                      private val loginParamsHandler: LoginParamsHandler,
                      private val siteRequestRepository: SiteRequestRepository,
                      sitesApiResponse: SharedFlow<*>,
                      private val activityLifecycleMonitor: ActivityLifecycleMonitor,
                      private val contentDownloader: ContentDownloadLauncher,
                      private val createRenviTroHandler: WebContentHandlerFactory,
                      contentLoader: ShowRequestForwarder,
                      private val themeColor: Flow<Int?>,
                      private val contentRequestHandler: RequestProcessor,
                      private val externalLoginPresenter: ExternalLoginPresenter,
                      private val appResetter: AppResetter) {

    /**
     * The CoroutineScope argument is kept as a CoroutineScope because that is the type RenviTroLoginRequest
     * takes.
     */
    private val coroutineScope: CoroutineScope = coroutineScope


        /**
         * These lateinit fields must be assigned before they are read. Reading one earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var sitesState: StateFlow<SiteInfo>
        lateinit var handlerFactoryCallback: () -> ContentRequestHandler
        lateinit var contentLoaderCallback: (ContentRequest) -> Unit
        lateinit var themeColorFlow: Flow<Int?>
        lateinit var contentRequestHandlerCallback: suspend (ContentRequest) -> Unit

    // Waits for the current activity and builds a login request bound to it
    suspend fun createLoginRequest (
            factory: RenviTroLoginContentFactory,
            keyName: String,
            contentLoader: (String) -> Unit,
            contentRequestHandler: (String) -> Unit): RenviTroLoginRequest {

        // The activity and scope come from the factory passed in, not from this
        // instance. keyName goes to the request unchanged.
        val activity = factory.activityLifecycleMonitor.awaitActivity()
        return RenviTroLoginRequest(
                activity,
                factory.coroutineScope,
                keyName,
                contentLoader,
                contentRequestHandler)
    }



    /** The suspend (keyName, loader, handler) -> RenviTroLoginRequest the login handlers use. */
    val loginUrlRequester: LoginUrlRequester = LoginUrlRequester(this)

    /**
     * The tab's request handler chain, first match wins: login links, then app links (site
     * switch, external browser), then the URL schemes (data, kgonative, webcal, embedded
     * http(s) plugins, http(s) web content) and last the external opener for everything else.
     */
    fun createContentRequestHandler(): ContentRequestHandler {
        val createWebContentHandler: () -> ContentRequestHandler = { createRenviTroHandler.invoke() as ContentRequestHandler }
        val getActivity: suspend () -> ui.HostActivity = { activityLifecycleMonitor.awaitActivity() }
        return CompositeContentRequestHandler(
            listOf(
                LoginContentRequestHandler(
                    context, createWebContentHandler, loginUrlRequester, coroutineScope, themeColor,
                    externalLoginPresenter, loginParamsHandler
                ),
                AppSwitchRenviTroContentRequestHandler(siteRequestRepository, coroutineScope),
                ExternalBrowserRenviTroContentRequestHandler(coroutineScope, getActivity, themeColor),
                DataUrlSchemeContentRequestHandler(),
                KgoNativeContentRequestHandler(
                    coroutineScope, appResetter,
                    InitializeFunctionRef(1, activityLifecycleMonitor, ActivityLifecycleMonitor::class.java,
                        "initialize", "initialize(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0)
                ),
                WebCalUrlSchemeContentRequestHandler(
                    LaunchDownloadFunctionRef(1, contentDownloader, ContentDownloadLauncher::class.java,
                        "launchDownload", "launchDownload(Lapp/content/ContentRequest;)Z", 0)
                ),
                PluginHttpUrlSchemeContentRequestHandler(
                    coroutineScope,
                    InitializeFunctionRef(1, activityLifecycleMonitor, ActivityLifecycleMonitor::class.java,
                        "initialize", "initialize(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
                    contentRequestHandler
                ),
                createWebContentHandler(),
                // App-scheme plugin URLs (tordelor://<plugin>/...) open their plugin.
                @Suppress("UNCHECKED_CAST")
                PluginRenviTroContentRequestHandler(coroutineScope, getActivity, contentRequestHandler as suspend (ContentRequest) -> Unit),
                DefaultUrlSchemeContentRequestHandler(context),
            )
        )
    }
}
