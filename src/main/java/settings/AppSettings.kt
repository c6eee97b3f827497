package settings

import android.content.SharedPreferences
import tordelor.auth.AppStorage

/** App-wide settings kept in the app preferences. */
object AppSettings {
    /** The app URL of the last site result ("LastAppUrl"). */
    @JvmStatic
    var lastAppUrl: String = ""
        get() = if (field.isEmpty()) preferences()?.getString("LastAppUrl", "") ?: "" else field

    @JvmStatic
    fun saveString(key: String, value: String?) {
        preferences()?.edit()?.putString(key, value)?.apply()
    }

    @JvmStatic
    fun getString(key: String, default: String?): String? = preferences()?.getString(key, default) ?: default

    private fun preferences(): SharedPreferences? = try {
        AppStorage.getAppPreferences()
    } catch (e: RuntimeException) {
        null
    }
}
