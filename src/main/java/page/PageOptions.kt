package page

/**
 * What the site says about one page (response header X-Tordelor-Page-Options, JSON): whether it
 * may be pulled to refresh, and whether it reloads each time it is shown again.
 */
data class PageOptions(
    @JvmField val pullToRefresh: Boolean = false,
    @JvmField val reloadOnShow: Boolean = false,
)
