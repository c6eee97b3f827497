package app.api

/**
 * A GET request to the site server: [url] plus query parameters, each name possibly repeated, and
 * extra request headers.
 */
data class ApiRequest(
    @JvmField val url: String,
    @JvmField val params: Map<String, List<String>> = emptyMap(),
    @JvmField val headers: Map<String, String> = emptyMap(),
)
