package app.webview

/**
 * The navigation used while no page is loaded: nothing to go back or forward to, and the
 * actions do nothing. Kotlin uses the object itself; Java reads [DEFAULT_WEB_VIEW_NAVIGATION].
 */
object NoWebViewNavigation : WebViewNavigation {
    @JvmField
    val DEFAULT_WEB_VIEW_NAVIGATION: WebViewNavigation = this

    override fun canGoBack(): Boolean = false

    override fun canGoForward(): Boolean = false

    override fun isNavigationSupported(): Boolean = false

    override fun goBack() = Unit

    override fun goForward() = Unit

    override fun reload() = Unit
}
