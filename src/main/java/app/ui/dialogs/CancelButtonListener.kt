package app.ui.dialogs

import android.app.Activity
import android.content.DialogInterface

/**
 * The "Cancel" button of a dialog: closes the dialog. [kind] 1 (the no-connection dialog) leaves
 * the activity as it is; any other kind also closes the activity the dialog belongs to.
 */
class CancelButtonListener(private val activity: Activity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        if (kind != KIND_KEEP_ACTIVITY && !activity.isFinishing) {
            activity.finish()
        }
    }

    companion object {
        const val KIND_KEEP_ACTIVITY = 1
    }
}
