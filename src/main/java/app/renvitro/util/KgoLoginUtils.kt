package app.renvitro.util

import app.renvitro.ContentRequestProperties

/**
 * Login links: a link with `_kgologin_action=<action>` starts a login (or logout). An internal
 * login loads the site's own login page in the app's WebView; an external one opens it in a Custom
 * Tab (TabLoginActivity) and comes back through the login return URL.
 */
object KgoLoginUtils {
    const val LOGIN_ACTION = "_kgologin_action"
    const val EXTERNAL = "_kgologin_external"
    const val RETURN = "_kgologin_return"

    /**
     * Internal when the login page is an http(s) page of the current site (base URL host) and the
     * link does not ask for an external login (`_kgologin_external=1`).
     */
    @JvmStatic
    fun isInternalLogin(item: ContentRequestProperties): Boolean =
        !item.skipsIntercept() && item.getParameter(EXTERNAL) != "1"

    /**
     * The login page URL for [item]: its URL, with [fallbackAction] (the login action of the page
     * the link came from) as `_kgologin_action` when the link names none. Null when [item] is not
     * a URL.
     */
    @JvmStatic
    fun resolveLoginUrl(item: ContentRequestProperties, fallbackAction: String?): String? {
        val uri = item.getUri() ?: return null
        val action = item.getLoginAction()
        if (!action.isNullOrEmpty() || fallbackAction.isNullOrEmpty() || !uri.isHierarchical) {
            return uri.toString()
        }
        return uri.buildUpon().appendQueryParameter(LOGIN_ACTION, fallbackAction).build().toString()
    }

    /** [resolveLoginUrl] with `_kgologin_return=<returnUrl>` added, for an external login. */
    @JvmStatic
    fun externalLoginUrl(item: ContentRequestProperties, returnUrl: String?): String? {
        val url = resolveLoginUrl(item, null) ?: return null
        if (returnUrl.isNullOrEmpty()) return url
        val uri = android.net.Uri.parse(url)
        if (!uri.isHierarchical || uri.getQueryParameter(RETURN) != null) return url
        return uri.buildUpon().appendQueryParameter(RETURN, returnUrl).build().toString()
    }
}
