package menu

/**
 * How to fetch a request's page: [name] is the URL (or, for a tab's title request, the tab's
 * root URL), with the HTTP [method], extra [headers] and [body] of a replayed POST.
 * [fullscreen] marks a request that replaces the whole content (tab roots, reloads).
 */
data class MenuTarget @JvmOverloads constructor(
    @JvmField val name: String,
    @JvmField val method: String? = null,
    @JvmField val headers: Map<String, String>? = null,
    @JvmField val fullscreen: Boolean = false,
    @JvmField val body: String? = null,
) {
    /**
     * The default-arguments form Java callers use: a set bit of [mask] leaves that parameter at
     * its default (bit 1 method, 2 headers, 3 fullscreen; the body, bit 4, takes its default).
     */
    constructor(name: String, method: String?, headers: Map<String, String>?, fullscreen: Boolean, mask: Int) : this(
        name,
        if (mask and 2 != 0) null else method,
        if (mask and 4 != 0) null else headers,
        if (mask and 8 != 0) false else fullscreen,
        null,
    )

    val isPost: Boolean get() = method.equals("POST", ignoreCase = true)

    companion object {
        /**
         * The default-arguments copy Java callers use: a set bit of [mask] keeps the target's own
         * value (bit 0 name, 1 method, 2 headers, 3 fullscreen); the body is kept.
         */
        @JvmStatic
        fun copy(target: MenuTarget, name: String?, method: String?, headers: Map<String, String>?, fullscreen: Boolean?, mask: Int): MenuTarget =
            MenuTarget(
                if (mask and 1 != 0 || name == null) target.name else name,
                if (mask and 2 != 0) target.method else method,
                if (mask and 4 != 0) target.headers else headers,
                if (mask and 8 != 0 || fullscreen == null) target.fullscreen else fullscreen,
                target.body,
            )
    }
}
