package permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks for one runtime permission and reports the answer to a [PermissionDialogs.Callback]. A
 * permission already granted is reported at once. The host activity must forward
 * onRequestPermissionsResult to [onRequestPermissionsResult] (HostActivity does).
 */
object PermissionRequester {
    /** Request codes used here start at this value (one per pending request). */
    const val FIRST_REQUEST_CODE = 0x4B00

    private val nextCode = AtomicInteger(FIRST_REQUEST_CODE)
    private val pending = ConcurrentHashMap<Int, PermissionDialogs.Callback>()

    @JvmStatic
    fun isGranted(activity: Activity, permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun request(activity: Activity, permission: String, callback: PermissionDialogs.Callback) {
        if (isGranted(activity, permission)) {
            callback.onGranted()
            return
        }
        val code = nextCode.getAndIncrement().let { if (it > FIRST_REQUEST_CODE + 0xFF) { nextCode.set(FIRST_REQUEST_CODE + 1); FIRST_REQUEST_CODE } else it }
        pending[code] = callback
        Timber.d("requesting %s (%d)", permission, code)
        ActivityCompat.requestPermissions(activity, arrayOf(permission), code)
    }

    /** Delivers a permission result; returns true when it answered a request made here. */
    @JvmStatic
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        val callback = pending.remove(requestCode) ?: return false
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (granted) callback.onGranted() else callback.onDenied()
        return true
    }
}
