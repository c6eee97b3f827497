package app.cache

/**
 * A newer version of a page the app showed from its cache: [request] is the page as it was
 * requested, [target] the page the new content belongs to (its URL after redirects), and [content]
 * the new page to load in its place (null when the user is offered a reload instead).
 */
class CachedPageUpdate(
    @JvmField val request: PageAddress,
    @JvmField val target: PageAddress,
    @JvmField val content: InterceptedContent?,
) {
    /** One page address. */
    class PageAddress(@JvmField val url: String)
}

/** A page's content as a web view loads it: the text, its type and encoding, and the URL it is relative to. */
class InterceptedContent(
    @JvmField val baseUrl: String?,
    @JvmField val data: String,
    @JvmField val mimeType: String,
    @JvmField val encoding: String,
)

/** Asks the page showing [url] to offer the user a reload, because the page has changed on the site. */
class UpdatedContentMessageRequest(@JvmField val url: String)
