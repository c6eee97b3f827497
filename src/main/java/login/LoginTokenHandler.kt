package login

import android.content.Context
import android.content.SharedPreferences
import auth.AuthEvent
import kotlinx.coroutines.CoroutineScope
import text.StringKeys

/**
 * Remembered login credentials, one entry per server (key: [StringKeys.toKey] of the server).
 */
class LoginTokenHandler(
    context: Context,
    @JvmField val scope: CoroutineScope,
) {
    @JvmField
    val context: Context = context.applicationContext

    private val preferences: SharedPreferences = this.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /** The servers with remembered credentials. */
    @JvmField
    val storedKeys: MutableSet<String> = preferences.all.keys.toMutableSet()

    /** The remembered credentials of [server], null when there are none. */
    fun credentialsFor(server: String?): String? = preferences.getString(StringKeys.toKey(server), null)

    internal fun store(server: String?, credentials: String) {
        val key = StringKeys.toKey(server)
        preferences.edit().putString(key, credentials).apply()
        synchronized(storedKeys) { storedKeys.add(key) }
    }

    internal fun remove(server: String?) {
        val key = StringKeys.toKey(server)
        preferences.edit().remove(key).apply()
        synchronized(storedKeys) { storedKeys.remove(key) }
    }

    companion object {
        const val PREFERENCES = "stored_credentials"

        /** Forgets the credentials of the event's server. */
        @JvmStatic
        fun forget(handler: LoginTokenHandler, event: AuthEvent) {
            handler.remove(event.server)
        }
    }
}
