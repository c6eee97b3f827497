package app.site

/**
 * A request to switch the app to the site at [url]. [siteUrl] is the site's own address (the same
 * as [url] for a plain switch). [body] is the answer of the new site's "sites" call once the
 * switch has fetched it; a request as emitted by a link or a reset has none.
 */
data class SiteRequest @JvmOverloads constructor(
    @JvmField val url: String?,
    @JvmField val siteUrl: String?,
    @JvmField val body: String? = null,
)
