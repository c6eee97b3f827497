package app.site

/** A site switch the app has fetched and now carries out (see SiteSwitchCoroutine). */
data class SiteRequestEvent(
    @JvmField val request: SiteRequest,
    @JvmField val baseUrl: String,
)
