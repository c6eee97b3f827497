package app.content

internal class ExternalBrowserOpenCoroutine(
    private val opener: ContentLoader,
    private val url: String
) {
    suspend fun run() {
        // A VIEW intent with the URL as its data lets the system choose the handling app.
        val intent = android.content.Intent("android.intent.action.VIEW")
        intent.setData(android.net.Uri.parse(url))

        val host = opener.block()
        host.startActivity(intent)
    }
}
