package site

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The current site as the site API last described it: its id and its app URL. */
object SiteState {
    private val siteIdState = MutableStateFlow<String?>(null)
    private val appUrlState = MutableStateFlow<String?>(null)

    val siteIdFlow: StateFlow<String?> = siteIdState.asStateFlow()
    val appUrlFlow: StateFlow<String?> = appUrlState.asStateFlow()

    @JvmStatic
    val siteId: String? get() = siteIdState.value

    @JvmStatic
    var appUrl: String?
        get() = appUrlState.value
        set(value) {
            appUrlState.value = value
        }

    @JvmStatic
    fun updateSiteId(id: String?) {
        siteIdState.value = id
    }
}
