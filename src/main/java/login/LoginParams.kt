package login

import app.renvitro.ContentItem
import app.renvitro.ContentRequestProperties

/**
 * What a login return carries: the parameters of the login return URL
 * (`<appscheme>://kgologin_return?...`, see AuthConstants) or the extras LoginActivity received,
 * plus the page the login started from ([source], may be null).
 *
 * Keys the app reads:
 * - `_kgologin_result`: "login" (default), "logout", "cancel" or "error";
 * - `_kgologin_url`: the page to show afterwards;
 * - `_kgologin_server`: the site the login is for (default: the current base URL);
 * - `_kgologin_credentials` and `_kgologin_remember` ("1"/"true"): credentials to remember;
 * - `_kgologin_label`: a label for analytics; `_kgologin_error`: an error message.
 */
data class LoginParams(
    @JvmField val params: Map<String, String?>,
    @JvmField val source: ContentItem?,
) {
    operator fun get(key: String): String? = params[key]

    fun isEmpty(): Boolean = params.isEmpty()

    /** The result kind, lower case: "login", "logout", "cancel" or "error". */
    val result: String
        get() = params[RESULT]?.trim()?.lowercase() ?: if (params.containsKey(ERROR)) "error" else "login"

    val url: String? get() = params[URL]?.takeIf { it.isNotBlank() }

    val server: String? get() = params[SERVER]?.takeIf { it.isNotBlank() }

    val credentials: String? get() = params[CREDENTIALS]?.takeIf { it.isNotBlank() }

    val remember: Boolean get() = params[REMEMBER]?.trim()?.lowercase().let { it == "1" || it == "true" }

    val label: String? get() = params[LABEL]

    val error: String? get() = params[ERROR]

    companion object {
        const val RESULT = "_kgologin_result"
        const val URL = "_kgologin_url"
        const val SERVER = "_kgologin_server"
        const val CREDENTIALS = "_kgologin_credentials"
        const val REMEMBER = "_kgologin_remember"
        const val LABEL = "_kgologin_label"
        const val ERROR = "_kgologin_error"

        /** Params from a map of strings (LoginActivity's extras). */
        @JvmStatic
        fun fromMap(map: Map<String, String?>, source: ContentItem?): LoginParams =
            LoginParams(LinkedHashMap(map), source)

        /** The query parameters of a login return URL (first value of each). */
        @JvmStatic
        fun paramsOf(item: ContentRequestProperties): Map<String, String?> =
            item.getParameters().mapValues { (_, values) -> values.firstOrNull() }

        /** Params from a login return URL and the page the login started from. */
        @JvmStatic
        fun create(item: ContentRequestProperties, source: ContentItem?): LoginParams =
            LoginParams(paramsOf(item), source)
    }
}
