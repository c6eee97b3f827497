package app.login

import android.app.Activity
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
 * Credentials are remembered in the private preferences [PREFERENCES], one string per key.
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
            val credentials = storedCredentials(activity, keyName)
            if (credentials.isNullOrEmpty()) {
                Timber.d("no remembered credentials for %s", keyName)
                contentLoader(keyName)
            } else {
                handler(credentials)
            }
        }
    }

    companion object {
        const val PREFERENCES = "kgo_login_credentials"

        @JvmStatic
        fun storedCredentials(context: Context, keyName: String): String? =
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(keyName, null)

        @JvmStatic
        fun storeCredentials(context: Context, keyName: String, credentials: String?) {
            val editor = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            if (credentials == null) editor.remove(keyName) else editor.putString(keyName, credentials)
            editor.apply()
        }
    }
}
