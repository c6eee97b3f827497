package permission

/**
 * The outcome of a runtime-permission request made through [PermissionRequester].
 */
object PermissionDialogs {
    interface Callback {
        fun onGranted()

        fun onDenied()
    }
}
