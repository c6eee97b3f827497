package app.site

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableSharedFlow
import welbemex.tordelor.application.TordelorApplication

/**
 * The app's choice of site: the preferences that remember it ([KEY_SITE_URL], [KEY_LAUNCH_URL])
 * and the stream of [SiteRequest]s that switch it.
 */
class SiteRequestRepository(@JvmField val preferences: SharedPreferences) {

    /** Site switches; buffered, so emitters never wait and Java may tryEmit. */
    @JvmField
    val siteRequests = MutableSharedFlow<SiteRequest>(extraBufferCapacity = 16)

    /** The same stream under the name the reset code uses. */
    @JvmField
    val requestFlow: MutableSharedFlow<SiteRequest> = siteRequests

    /** The address of the selected site: the remembered one, else the app's configured site. */
    fun getSiteUrl(): String? = preferences.getString(KEY_SITE_URL, null) ?: TordelorApplication.getTordelorUrl()

    /** A URL the app should open once the site has loaded, if one was remembered. */
    fun getLaunchUrl(): String? = preferences.getString(KEY_LAUNCH_URL, null)

    fun saveSiteUrl(url: String?) {
        preferences.edit().putString(KEY_SITE_URL, url).apply()
    }

    companion object {
        const val KEY_SITE_URL = "TordelorURL"
        const val KEY_LAUNCH_URL = "launch_url"
    }
}
