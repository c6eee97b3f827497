package app.auth

import welbemex.tordelor.application.TordelorApplication

/** What the app tells the site about itself. */
object AuthUtils {
    /**
     * The user agent of the app's web views: the system WebView's own (read once at start-up), or
     * the platform's HTTP agent before that.
     */
    @JvmStatic
    fun userAgent(): String = TordelorApplication.userAgent ?: System.getProperty("http.agent") ?: ""
}
