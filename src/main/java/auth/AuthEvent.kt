package auth

/**
 * A completed login or logout: the [server] it was for, the page to open afterwards ([url]),
 * the credentials to remember when [remember] is set, and whether the keystore is reset first.
 */
data class AuthEvent @JvmOverloads constructor(
    @JvmField val type: Type,
    @JvmField val server: String?,
    @JvmField val url: String? = null,
    @JvmField val credentials: String? = null,
    @JvmField val remember: Boolean = false,
    @JvmField val resetKeystore: Boolean = false,
) {
    enum class Type { LOGIN, LOGOUT }
}
