package app.content

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import au.edu.uow.myuow.R
import bottomnavigation.BottomNavigationViewModel
import bottomnavigation.IndexUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tab.TabItem

/**
 * Whether the toolbar's user-menu badge is hidden: true while the site has given no result yet
 * (the site state is null).
 */
class NoSiteResultFlow(private val siteState: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        siteState.collect { collector.emit(it == null) }
    }
}

/** The drawables of a bottom-bar tab icon: [light] on light bars, [dark] on dark ones. */
class BadgeIcon(@JvmField val light: Int, @JvmField val dark: Int)

/** Bottom-bar icons by the icon name the site gives a tab. */
object BadgeIcons {
    @JvmField
    val map: Map<String, BadgeIcon> = mapOf(
        "home" to BadgeIcon(R.drawable.tab_home, R.drawable.tab_home),
        "messaging" to BadgeIcon(R.drawable.tab_messaging, R.drawable.tab_messaging),
        "messages" to BadgeIcon(R.drawable.tab_messaging, R.drawable.tab_messaging),
        "calendar" to BadgeIcon(R.drawable.tab_calendar, R.drawable.tab_calendar),
        "events" to BadgeIcon(R.drawable.tab_calendar, R.drawable.tab_calendar),
        "news" to BadgeIcon(R.drawable.tab_news, R.drawable.tab_news),
        "person" to BadgeIcon(R.drawable.tab_person, R.drawable.tab_person),
        "account" to BadgeIcon(R.drawable.tab_person, R.drawable.tab_person),
        "menu" to BadgeIcon(R.drawable.menu, R.drawable.menu),
    )
}

/**
 * The bottom bar as the content sees it: every tab tap (a re-tap too) becomes an [IndexUpdate]
 * on [indexUpdates]; the bar itself is [bottomNavigationViewModel].
 */
class ContentTabBottomNavigationViewModel(
    @JvmField val bottomNavigationViewModel: BottomNavigationViewModel,
) : ViewModel() {
    @JvmField
    val indexUpdates = MutableLiveData<IndexUpdate?>()

    /** Called on the main thread for each tap. */
    fun onClickSelectedMenuItem(item: TabItem) {
        indexUpdates.value = IndexUpdate(item.index)
    }
}

/**
 * The keystore behind remembered credentials. A reset forgets the key material, so stored
 * credentials can no longer be read; [deleteCredentials] also removes them.
 */
class BiometricKeystoreFacade(context: Context) {
    private val keyPreferences = context.applicationContext.getSharedPreferences(KEY_PREFERENCES, Context.MODE_PRIVATE)
    private val credentialPreferences =
        context.applicationContext.getSharedPreferences(login.LoginTokenHandler.PREFERENCES, Context.MODE_PRIVATE)

    fun reset(deleteCredentials: Boolean) {
        keyPreferences.edit().clear().apply()
        if (deleteCredentials) credentialPreferences.edit().clear().apply()
    }

    companion object {
        const val KEY_PREFERENCES = "biometric_keystore"
    }
}
