package app.api.sequence

import app.config.NavigationMenuTheme
import app.theme.InternalBrowserTheme
import app.theme.SiteTheme
import com.fasterxml.jackson.databind.JsonNode
import sites.Site

/** One toolbar image. */
data class ImageUrlItem(@JvmField val url: String?)

/** The toolbar's images: a list from the site config, or just the primary image URL. */
sealed class ImageUrlSource {
    object Primary : ImageUrlSource() {
        override fun toString() = "Primary"
    }
}

data class ImageUrlList(@JvmField val items: List<ImageUrlItem>) : ImageUrlSource()

/**
 * The site config answer as the app keeps it: the site's branding ([site], with the accent
 * colour), the app's theme, the toolbar, the navigation menu's colours, the internal browser's
 * colours, and the raw theme JSON that [app.site.TordelorSite] stores.
 */
data class OptionalEntry(
    @JvmField val site: SiteTheme?,
    @JvmField val theme: SiteTheme?,
    @JvmField val isToolbarVisible: Boolean,
    @JvmField val title: String?,
    @JvmField val toolbarImageUrl: String?,
    @JvmField val toolbarImages: ImageUrlSource,
    @JvmField val navigationMenuTheme: NavigationMenuTheme?,
    @JvmField val internalBrowserTheme: InternalBrowserTheme?,
    @JvmField val themeJson: JsonNode?,
)

/** The "sites" answer: the sites the app can switch to. */
data class SiteInfo(
    @JvmField val sites: List<Site>,
    @JvmField val currentSiteId: String?,
) {
    companion object {
        @JvmStatic
        fun fromPayload(payload: Any?): SiteInfo? {
            val node = payload.asObjectNode() ?: return null
            val sites = node.list("sites") { site ->
                site.text("id")?.let { Site(it, site.text("name"), site.text("url")) }
            }
            return SiteInfo(sites, node.text("currentSiteId"))
        }
    }
}
