package app.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import app.renvitro.ContentRequestProperties
import timber.log.Timber

/** Starts [intent] for a result under [requestCode] (plugin activities use 45). */
fun Activity.startForResult(intent: Intent, requestCode: Int) {
    startActivityForResult(intent, requestCode)
}

/**
 * Opens [item] in the native app its `_renvitro_nativeappreference` parameter names (a package
 * name): the app's handler for the item's URL when it has one, else the app's launcher screen.
 * Returns false when the parameter is missing, the app is not installed or cannot be started.
 */
fun tryOpenNativeApp(activity: Activity, item: ContentRequestProperties): Boolean {
    val packageName = item.getParameter("_renvitro_nativeappreference")?.trim()
    if (packageName.isNullOrEmpty()) return false
    val uri = item.getUri()
    val candidates = ArrayList<Intent>()
    if (uri != null) {
        candidates.add(Intent(Intent.ACTION_VIEW, uri).setPackage(packageName))
    }
    activity.packageManager.getLaunchIntentForPackage(packageName)?.let { candidates.add(it) }
    for (intent in candidates) {
        try {
            activity.startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {
            Timber.d("native app %s cannot open %s", packageName, intent)
        } catch (e: SecurityException) {
            Timber.d("native app %s refused %s", packageName, intent)
        }
    }
    return false
}
