/*
 * Turns content requests whose item host is "app" into site switches. handle takes the target URL
 * out of the item's URL with MimeTypeUtils.extractUrl, normalizes it and emits it on the
 * repository's siteRequests flow.
 */
package app.renvitro.handler

import app.content.ContentRequest
import app.handler.ContentRequestHandler
import app.result.ContentRequestResult
import app.site.SiteRequest
import app.site.SiteRequestRepository
import app.util.MimeTypeUtils
import app.util.normalizeUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class AppSwitchRenviTroContentRequestHandler(private val siteRequestRepository: SiteRequestRepository, private val coroutineScope: CoroutineScope) : ContentRequestHandler {
    companion object {
        private val TAG = "AppSwitchRenviTroContentRequestHandler".take(23)
    }

    override fun canHandle(contentRequest: ContentRequest): Boolean {
        val canHandle = contentRequest.item.host() == "app"
        Timber.d("canHandleContentRequest: $canHandle")
        return canHandle

    }

    override fun handle(contentRequest: ContentRequest): ContentRequestResult {
        val url = contentRequest.item.url()
        if (url!= null) {
            val extractedUrl = normalizeUrl(MimeTypeUtils.extractUrl(url))
            // emit is a suspend call, so it runs in the injected scope. handle returns Handled
            // before the emit finishes. It also returns Handled when the item has no URL and
            // nothing is emitted.
            coroutineScope.launch {
                siteRequestRepository.siteRequests.emit(SiteRequest(extractedUrl, extractedUrl))
            }
        }
        return ContentRequestResult.Handled
    }
}
