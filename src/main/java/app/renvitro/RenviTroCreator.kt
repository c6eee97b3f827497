package app.renvitro

import android.net.Uri
import app.config.KgoUrlConfig

/**
 * An app URL resolved against the app's URL settings: the app scheme ([getAppUrl]), the site
 * base URL ([getBaseUrl], relative links resolve against it) and the app id. Its parsed URL is
 * kept in [state], which callers may replace (e.g. with [withUrl] to change the scheme); every
 * query of [ContentRequestProperties] reads the current state.
 *
 * For an embedded link (`https://...?_renvitro_embedded=<app URL>`) [getOriginalUrl] gives the
 * app URL it stands for.
 */
class RenviTroCreator(
    url: String?,
    private val getAppUrl: Function0<String?>,
    private val getBaseUrl: Function0<String?>,
    private val getApplicationId: Function0<String?>,
) : ContentItem(url, null) {

    /** The parsed URL; null when [url] is not a URL. */
    @JvmField
    var state: ContentRequestProperties? =
        resolve(url, getBaseUrl.invoke())?.let { ContentItem(url, it) }

    override fun getUri(): Uri? = state?.getUri()

    override fun replaceUri(uri: Uri) {
        state = ContentItem(getOriginalUrl(), uri)
    }

    override fun appScheme(): String? = getAppUrl.invoke()

    override fun baseUrl(): String? = getBaseUrl.invoke()

    fun applicationId(): String? = getApplicationId.invoke()

    /** The URL this one stands for: the embedded app URL of an embedded link, else as given. */
    override fun getOriginalUrl(): String? {
        if (isEmbedded()) return getParameter(EMBEDDED)
        return super.getOriginalUrl()
    }

    /** A parsed state for another URL (resolved like this one), or null when it is not a URL. */
    fun withUrl(url: String?): ContentRequestProperties? =
        resolve(url, getBaseUrl.invoke())?.let { ContentItem(url, it) }

    companion object {
        /**
         * A creator from the URL settings in [KgoUrlConfig]; null for a null or non-URL text.
         * Throws when the settings were never set.
         */
        @JvmStatic
        fun create(url: String?): RenviTroCreator? {
            val appUrl = KgoUrlConfig.getAppUrl
            val baseUrl = KgoUrlConfig.getBaseUrl
            val applicationId = KgoUrlConfig.getApplicationId
            if (appUrl == null || baseUrl == null || applicationId == null) {
                throw Exception("RenviTroCreator.init() must be called before calling create()")
            }
            if (url == null) return null
            return RenviTroCreator(url, appUrl, baseUrl, applicationId).takeIf { it.isValid() }
        }
    }
}
