package app.renvitro.handler

import android.content.Context
import app.api.sequence.SiteInfo
import app.auth.LoginParamsHandler
import app.content.ContentDownloadLauncher
import app.content.ContentRequest
import app.dependencies.IntegerFlow
import app.dependencies.RequestProcessor
import app.dependencies.ShowRequestForwarder
import app.dependencies.ViewModelFactory
import app.login.RenviTroLoginRequest
import app.requesthandler.ContentRequestHandler
import app.site.SiteRequestRepository
import app.ui.coroutines.ActivityLifecycleMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Builds RenviTroLoginRequest instances from the stored scope and activityLifecycleMonitor.
 */
class RenviTroLoginContentFactory(coroutineScope: CoroutineScope,
                      context: Context,
                      private val loginParamsHandler: LoginParamsHandler,
                      siteRequestRepository: SiteRequestRepository,
                      sitesApiResponse: SharedFlow<*>,
                      private val activityLifecycleMonitor: ActivityLifecycleMonitor,
                      contentDownloader: ContentDownloadLauncher,
                      createRenviTroHandler: ViewModelFactory,
                      contentLoader: ShowRequestForwarder,
                      themeColor: IntegerFlow,
                      contentRequestHandler: RequestProcessor) {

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
    private suspend fun createLoginRequest (
            context: RenviTroLoginContentFactory,
            keyName: String,
            contentLoader: (ContentRequest) -> Unit,
            contentRequestHandler: (ContentRequest) -> Unit): RenviTroLoginRequest {

        // The activity and scope come from the factory passed in as context, not from this
        // instance. keyName goes to the request unchanged.
        val activity = context.activityLifecycleMonitor.awaitActivity()
        return RenviTroLoginRequest(
                activity,
                context.coroutineScope,
                keyName,
                contentLoader,
                contentRequestHandler)
    }


}
