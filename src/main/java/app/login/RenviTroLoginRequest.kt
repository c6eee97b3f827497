package app.login

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A login with remembered credentials, bound to the activity it runs in: [start] looks up the
 * credentials remembered under [keyName] and hands them to [handler]; without any it hands
 * [keyName] to [contentLoader] (show the login page instead).
 *
 * Credentials are the ones the app remembered at a login with "remember" (login.LoginTokenHandler's
 * preferences [PREFERENCES], one entry per server key: keyName is the server, see text.StringKeys);
 * they are only handed out while the device has a secure lock screen, as they are only stored then.
 */
class RenviTroLoginRequest(
    val activity: Activity,
    val scope: CoroutineScope,
    val keyName: String,
    private val contentLoader: (String) -> Unit,
    private val handler: (String) -> Unit,
) {
    fun start() {
        scope.launch(Dispatchers.Main) {
            val keyguard = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
            val credentials = if (keyguard?.isKeyguardSecure == true) storedCredentials(activity, keyName) else null
            if (credentials.isNullOrEmpty()) {
                Timber.d("no remembered credentials for %s", keyName)
                contentLoader(keyName)
            } else {
                handler(credentials)
            }
        }
    }

    companion object {
        const val PREFERENCES = login.LoginTokenHandler.PREFERENCES

        @JvmStatic
        fun storedCredentials(context: Context, keyName: String): String? =
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(text.StringKeys.toKey(keyName), null)

        @JvmStatic
        fun storeCredentials(context: Context, keyName: String, credentials: String?) {
            val editor = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            val key = text.StringKeys.toKey(keyName)
            if (credentials == null) editor.remove(key) else editor.putString(key, credentials)
            editor.apply()
        }
    }
}
