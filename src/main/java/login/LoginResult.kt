package login

/**
 * The outcome of one login return, published by the login state store
 * ([app.login.LoginParamsHandler.results]).
 */
sealed class LoginResult {
    /** The params it came from. */
    abstract val params: LoginParams

    /** Logged in to [server]; show [url] next when set; [credentials] to keep when [remember]. */
    data class LoggedIn(
        override val params: LoginParams,
        val server: String?,
        val url: String?,
        val credentials: String?,
        val remember: Boolean,
        val label: String?,
    ) : LoginResult()

    /** Logged out of [server]; show [url] next when set. */
    data class LoggedOut(override val params: LoginParams, val server: String?, val url: String?, val label: String?) :
        LoginResult()

    /** The user cancelled the login: the page it started from is reloaded. */
    data class Cancelled(override val params: LoginParams) : LoginResult()

    /** The login failed with [message]. */
    data class Failed(override val params: LoginParams, val message: String?) : LoginResult()
}
