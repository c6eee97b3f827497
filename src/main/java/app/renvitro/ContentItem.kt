package app.renvitro

import android.net.Uri

/**
 * One app URL: the link a request is for (menus, tabs, pages, plugins). Made by
 * [RenviTroCreator] (which resolves it against the app's URL settings) or as a plain parsed URL.
 */
open class ContentItem(
    private val originalUrl: String?,
    private var parsedUri: Uri?,
) : ContentRequestProperties() {

    override fun getUri(): Uri? = parsedUri

    override fun getOriginalUrl(): String? = originalUrl

    override fun replaceUri(uri: Uri) {
        parsedUri = uri
    }

    companion object {
        /** A parsed URL (relative ones against the current base URL); null when not a URL. */
        @JvmStatic
        fun parse(url: String?): ContentItem? {
            val uri = resolve(url, app.config.KgoUrlConfig.baseUrl()) ?: return null
            return ContentItem(url, uri)
        }
    }
}
