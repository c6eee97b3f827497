package app.renvitro

import android.net.Uri
import app.config.KgoUrlConfig
import java.util.Locale

/**
 * The read side of an app URL ("RenviTro"): every question the request handlers ask about a
 * link, answered from its parsed [getUri]. Subtypes: [ContentItem] (a parsed URL) and
 * [RenviTroCreator] (a URL resolved against the app's URL settings, whose parsed state can be
 * replaced).
 *
 * URL conventions (query parameters the app reads):
 * - `_renvitro_externalbrowser=1`: open outside the app ([isExternal]);
 * - `_renvitro_nativebrowser`, `_renvitro_nativeappreference`: how to open it outside;
 * - `_renvitro_navigationparent`: the stack entry to pop back to before showing it ("none": none,
 *   "root": the tab's root) ([getNavigationParent]);
 * - `_renvitro_embedded=<app URL>` on an http(s) link: the link stands for that app URL, e.g. a
 *   plugin URL `<appscheme>://<plugin>/...` ([isEmbedded], [getOriginalUrl]);
 * - `_kgologin_action`: a login action ([getLoginAction]).
 */
abstract class ContentRequestProperties {

    /** The parsed URL, or null when the text was not a URL. */
    abstract fun getUri(): Uri?

    /** The text this URL was made from, as given. */
    abstract fun getOriginalUrl(): String?

    /** Replaces the parsed URL (used by [setQueryParameter]). */
    internal abstract fun replaceUri(uri: Uri)

    /** The app's URL scheme (e.g. "tordelor"), from the URL settings. */
    protected open fun appScheme(): String? = KgoUrlConfig.appScheme()

    /** The site base URL, from the URL settings. */
    protected open fun baseUrl(): String? = KgoUrlConfig.baseUrl()

    // --- the URL as text -------------------------------------------------------------------

    /** The absolute URL, or null when not a URL. */
    open fun getUrl(): String? = getUri()?.toString()

    /** The URL as currently held (with query changes), undecoded. */
    fun getRawUrl(): String? = getUrl()

    fun toUrlString(): String? = getUrl()

    fun build(): String? = getUrl()

    fun url(): String? = getUrl()

    fun linkUrl(): String? = getUrl()

    /** The URL handed on as an intent extra (e.g. "originalRenviTro"). */
    fun renviTro(): String? = getUrl()

    /** The name a menu target takes for this URL: the URL itself. */
    fun getName(): String? = getUrl()

    /** The title request of a tab root is a request for its URL. */
    fun title(): String? = getUrl()

    fun hasUrl(): Boolean = getUrl() != null

    /** The URL when it is an http(s) site URL (for a site switch), else null. */
    fun getSiteUrl(): String? = if (isHttp()) getUrl() else null

    fun uri(): Uri? = getUri()

    fun host(): String? = getUri()?.host

    fun getHost(): String? = getUri()?.host

    /** Lower-case scheme, or null. */
    fun getScheme(): String? = getUri()?.scheme?.lowercase(Locale.ENGLISH)

    fun scheme(): String? = getScheme()

    fun isHttp(): Boolean = getScheme().let { it == "http" || it == "https" }

    /**
     * For http(s): the URL path. For other schemes: the name after the scheme without slashes,
     * query or fragment, so `kgonative://resetserver` and `kgonative:resetserver` give
     * "resetserver".
     */
    fun getPath(): String? {
        val uri = getUri() ?: return null
        if (isHttp()) return uri.path
        val ssp = uri.encodedSchemeSpecificPart ?: return null
        val withoutQuery = ssp.substringBefore('?').substringBefore('#')
        return Uri.decode(withoutQuery.trim('/'))
    }

    // --- query parameters ------------------------------------------------------------------

    fun getQuery(): String? = getUri()?.takeIf { it.isHierarchical }?.query

    fun hasQueryParameters(): Boolean = !getQuery().isNullOrEmpty()

    /** Every query parameter with all its values, in URL order; empty when none. */
    fun getParameters(): Map<String, List<String>> {
        val uri = getUri()?.takeIf { it.isHierarchical } ?: return emptyMap()
        val result = LinkedHashMap<String, List<String>>()
        for (name in uri.queryParameterNames) {
            result[name] = uri.getQueryParameters(name)
        }
        return result
    }

    /** The first value of a query parameter (decoded), or null. */
    fun getParameter(name: String): String? =
        getUri()?.takeIf { it.isHierarchical }?.getQueryParameter(name)

    fun queryParameter(name: String): String? = getParameter(name)

    fun hasParam(name: String): Boolean =
        getUri()?.takeIf { it.isHierarchical }?.queryParameterNames?.contains(name) == true

    fun hasParameter(name: String): Boolean = hasParam(name)

    fun hasQueryParameter(name: String): Boolean = hasParam(name)

    /** Sets (replaces) one query parameter in place. Does nothing when this is not a URL. */
    open fun setQueryParameter(name: String, value: String?) {
        val uri = getUri()?.takeIf { it.isHierarchical } ?: return
        val builder = uri.buildUpon().clearQuery()
        for (existing in uri.queryParameterNames) {
            if (existing == name) continue
            for (v in uri.getQueryParameters(existing)) builder.appendQueryParameter(existing, v)
        }
        if (value != null) builder.appendQueryParameter(name, value)
        replaceUri(builder.build())
    }

    // --- kinds of URL ----------------------------------------------------------------------

    /** True when this holds a URL (as opposed to text that is not one). */
    fun isValid(): Boolean = getUri() != null

    /** A URL item the handlers route (any parsed URL). */
    fun isRenviTro(): Boolean = isValid()

    /** True for an app-scheme URL (`<appscheme>://...`). */
    fun isAppUrl(): Boolean {
        val scheme = getScheme() ?: return false
        val app = appScheme()?.lowercase(Locale.ENGLISH) ?: return false
        return scheme == app
    }

    /** An http(s) link standing for an app URL given in `_renvitro_embedded`. */
    fun isEmbedded(): Boolean = isHttp() && !getParameter(EMBEDDED).isNullOrEmpty()

    /** `_renvitro_externalbrowser` is exactly "1". */
    fun isExternal(): Boolean = getParameter("_renvitro_externalbrowser") == "1"

    /** "native_plugin" for app-scheme URLs, "external" for [isExternal] ones, else "web". */
    fun getType(): String = when {
        isAppUrl() -> "native_plugin"
        isExternal() -> "external"
        else -> "web"
    }

    fun getLoginAction(): String? = getParameter("_kgologin_action")

    fun getNavigationParent(): String? = getParameter("_renvitro_navigationparent")

    fun navigationParent(): String? = getNavigationParent()

    /** Shown as the child of an earlier stack entry (a parent other than "none"/"root"). */
    fun needsParent(): Boolean = getNavigationParent().let { it != null && it != "none" && it != "root" && it.isNotEmpty() }

    /** Shown as the tab's root: parent "root". */
    fun isRoot(): Boolean = getNavigationParent() == "root"

    /**
     * The URL a WebView navigation to this link is routed with, or null when the WebView should
     * load it itself (not a URL, or a javascript:/about:/blob: URL).
     */
    fun resolvedUrl(): String? {
        if (!isValid()) return null
        return when (getScheme()) {
            null, "javascript", "about", "blob" -> null
            else -> getUrl()
        }
    }

    /**
     * True when the page at this URL does not get the app's intercept script: anything that is
     * not an http(s) page of the current site (other host than the base URL).
     */
    fun skipsIntercept(): Boolean {
        if (!isHttp()) return true
        val base = baseUrl()?.let { Uri.parse(it) } ?: return true
        val host = getUri()?.host ?: return true
        return !host.equals(base.host, ignoreCase = true)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentRequestProperties) return false
        return getUrl() == other.getUrl() && (getUrl() != null || getOriginalUrl() == other.getOriginalUrl())
    }

    override fun hashCode(): Int = (getUrl() ?: getOriginalUrl())?.hashCode() ?: 0

    override fun toString(): String = getUrl() ?: (getOriginalUrl() ?: "null")

    companion object {
        /** Query parameter carrying the app URL an http(s) link stands for. */
        const val EMBEDDED = "_renvitro_embedded"

        /**
         * Parses [url]: absolute URLs (any scheme) as they are; relative ones against [baseUrl]
         * ("/a" from the host root, "a" below the base path). Null for blank text, or a relative
         * URL with no base.
         */
        @JvmStatic
        fun resolve(url: String?, baseUrl: String?): Uri? {
            val text = url?.trim() ?: return null
            if (text.isEmpty()) return null
            val parsed = Uri.parse(text)
            if (!parsed.scheme.isNullOrEmpty()) return parsed
            val base = baseUrl?.trim()?.takeIf { it.isNotEmpty() } ?: return null
            val baseWithSlash = if (base.endsWith("/")) base else "$base/"
            return try {
                Uri.parse(java.net.URI(baseWithSlash).resolve(text).toString())
            } catch (e: Exception) {
                val baseUri = Uri.parse(baseWithSlash)
                if (text.startsWith("/")) {
                    Uri.parse("${baseUri.scheme}://${baseUri.encodedAuthority}$text")
                } else {
                    Uri.parse(baseWithSlash + text)
                }
            }
        }
    }
}
