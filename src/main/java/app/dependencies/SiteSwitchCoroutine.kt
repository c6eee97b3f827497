package app.dependencies

import app.api.sequence.SiteApiContent
import app.site.TordelorSite
import app.site.SiteRequestEvent
import kotlin.coroutines.Continuation

/**
 * Carries out a site switch whose "sites" answer has arrived: the app's site becomes the new base
 * URL (remembered for the next start), the session forgets the old site, and a fresh hello loads
 * the new site's tabs, menus and theme.
 */
class SiteSwitchCoroutine(
    private val dependencies: EntryPointDependenciesImpl,
    private val event: SiteRequestEvent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : CoroutineBlock() {
    override suspend fun run() {
        val repository = dependencies.siteRequestRepository.value
        repository.saveSiteUrl(event.baseUrl)
        if (event.baseUrl != TordelorSite.baseURL?.trimEnd('/')) {
            TordelorSite(event.baseUrl)
            TordelorSite.saveSiteInfo()
        }
        // The stored answers belong to the old site.
        dependencies.responseStore.value.remove(
            "generalApiResponseKey", "helloResponseJson", SiteApiContent.KEY_HELLO, "menusResponseJson", "siteConfigResponseJson", "sitesResponseJson",
        )
        dependencies.getContentSession().content.clear()
        event.request.body?.let { dependencies.getContentSession().content.onSitesAnswer(it) }
        dependencies.requestHello(userInitiated = true)
    }
}
