package text

import android.net.Uri
import java.util.Locale

object StringKeys {
    /**
     * The key a server's entries are kept under: scheme and host (with port) in lower case, so
     * "https://Example.org/login" and "https://example.org" share one key. Text that is not a URL
     * is used trimmed and in lower case; null gives "".
     */
    @JvmStatic
    fun toKey(server: String?): String {
        val text = server?.trim() ?: return ""
        val uri = Uri.parse(text)
        val host = uri.host ?: return text.lowercase(Locale.ROOT)
        val scheme = uri.scheme?.lowercase(Locale.ROOT) ?: "https"
        val port = if (uri.port > 0) ":${uri.port}" else ""
        return "$scheme://${host.lowercase(Locale.ROOT)}$port"
    }
}
