package app.util

import android.net.Uri
import java.util.Locale

/**
 * URL and MIME helpers for the request handlers and the site state.
 */
object MimeTypeUtils {

    /**
     * Lower-case MIME types the app shows itself (in a WebView) rather than handing to another
     * app when a link points at such a file.
     */
    @JvmField
    val excludedTypes: Set<String> = setOf(
        "text/html",
        "application/xhtml+xml",
        "text/plain",
        "text/css",
        "text/javascript",
        "application/javascript",
        "application/json",
        "image/jpeg",
        "image/png",
        "image/gif",
        "image/webp",
        "image/svg+xml",
    )

    /** The authority ("host" or "host:port") of [uri]; "" when it has none. */
    @JvmStatic
    fun getAuthority(uri: Uri): String = uri.encodedAuthority ?: ""

    /**
     * The site URL an app-switch link (host "app") points at: its `url` query parameter, or else
     * the rest of the link after "app/" taken as "host/path", e.g.
     * `tordelor://app/?url=https%3A%2F%2Fx.org%2Fsite` and `tordelor://app/x.org/site` both give
     * an URL for x.org/site. A link with neither gives "".
     */
    @JvmStatic
    fun extractUrl(url: String): String {
        val uri = Uri.parse(url)
        if (uri.isHierarchical) {
            uri.getQueryParameter("url")?.takeIf { it.isNotBlank() }?.let { return it.trim() }
        }
        return (if (uri.isHierarchical) uri.path else uri.schemeSpecificPart)
            ?.trim('/')
            .orEmpty()
    }

    /** [normalizeUrl] as a static member. */
    @JvmStatic
    fun normalizeUrl(url: String?): String = app.util.normalizeUrl(url)
}

/**
 * A site URL in the form the app stores: trimmed, "https://" added when it has no scheme,
 * scheme and host in lower case, no trailing "/". Blank gives "".
 */
fun normalizeUrl(url: String?): String {
    var text = url?.trim().orEmpty()
    if (text.isEmpty()) return ""
    if (!text.contains("://")) {
        text = "https://" + text.trimStart('/')
    }
    val uri = Uri.parse(text)
    val scheme = uri.scheme?.lowercase(Locale.ENGLISH)
    val authority = uri.encodedAuthority
    val normalized = if (scheme != null && authority != null) {
        val host = authority.lowercase(Locale.ENGLISH)
        val rest = text.substring(text.indexOf("://") + 3 + authority.length)
        "$scheme://$host$rest"
    } else {
        text
    }
    return normalized.trimEnd('/')
}
