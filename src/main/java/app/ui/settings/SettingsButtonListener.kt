package app.ui.settings

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * The "Settings" button of a dialog: opens the system settings screen the dialog is about.
 * [kind] 1: the network settings (no connection); any other kind: this app's settings.
 */
class SettingsButtonListener(private val activity: Activity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val intent = if (kind == KIND_NETWORK) {
            Intent(Settings.ACTION_WIRELESS_SETTINGS)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        }
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }

    companion object {
        const val KIND_NETWORK = 1
    }
}
