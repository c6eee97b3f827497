package app.api

/**
 * One HTTP answer from the site server. [headers] keep the server's header names but are looked
 * up without regard to case.
 */
class ApiResponse(
    @JvmField val code: Int,
    @JvmField val headers: Map<String, List<String>>,
    @JvmField val body: String?,
) {
    val isSuccessful: Boolean get() = code in 200..299

    override fun toString() = "ApiResponse(code=$code, headers=$headers, body=${body?.take(200)})"
}
