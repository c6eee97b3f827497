package app.webview

import android.webkit.CookieManager
import app.content.ContentRequest
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import page.PageOptions
import timber.log.Timber

/**
 * Fetches the page of a content request from the site (blocking: call it off the main thread).
 * The request's target gives the method, headers and body; the WebView's cookies go with it and
 * the answer's cookies are kept for the WebView. An HTTP error status fails with [IOException]
 * only when the answer has no body to show. [onCached] is told when the answer came from the
 * client's cache; [cacheControl] FORCE_NETWORK asks the site itself.
 */
class ContentRequestSource(
    private val client: OkHttpClient,
    private val userAgent: () -> String? = { null },
    private val extraHeaders: () -> Map<String, String> = { emptyMap() },
    /** Every answer's headers (API hashes, unread count) go here. */
    private val onHeaders: (Map<String, List<String>>) -> Unit = {},
    /** A page shown from the cache and the same page fetched again from the site ([refetch]). */
    private val onRefetched: suspend (shown: WebContentData, fetched: WebContentData) -> Unit = { _, _ -> },
) {
    fun loadWebContent(request: ContentRequest, cacheControl: CacheControl? = null, onCached: () -> Unit = {}): WebContentData {
        val url = request.getUrl()
        val target = request.menuTarget
        val method = target.method?.uppercase() ?: "GET"
        val builder = Request.Builder().url(url)
        extraHeaders().forEach { (name, value) -> builder.header(name, value) }
        target.headers?.forEach { (name, value) -> builder.header(name, value) }
        userAgent()?.let { builder.header("User-Agent", it) }
        cacheControl?.let { builder.cacheControl(it) }
        cookies(url)?.let { builder.header("Cookie", it) }
        if (method == "GET" || method == "HEAD") {
            builder.method(method, null)
        } else {
            val contentType = target.headers?.entries?.firstOrNull { it.key.equals("Content-Type", true) }?.value
                ?: "application/x-www-form-urlencoded"
            builder.method(method, (target.body ?: "").toRequestBody(contentType.toMediaTypeOrNull()))
        }
        client.newCall(builder.build()).execute().use { response ->
            if (response.networkResponse == null) onCached()
            keepCookies(response.request.url.toString(), response.headers)
            onHeaders(response.headers.toMultimap())
            val body = response.body?.string()
            if (!response.isSuccessful && body.isNullOrEmpty()) {
                throw IOException("HTTP ${response.code} for $url")
            }
            val mediaType = response.body?.contentType()
            val mimeType = mediaType?.let { "${it.type}/${it.subtype}" } ?: "text/html"
            val encoding = mediaType?.charset()?.name() ?: "UTF-8"
            return WebContentData(
                response.request.url.toString(),
                body ?: "",
                mimeType,
                encoding,
                pageOptions(response.header(PAGE_OPTIONS_HEADER))
            )
        }
    }

    /** Fetches [request]'s page, shown from the cache as [shown], again from the site for [onRefetched]; returns the failure, if any. */
    suspend fun refetch(request: ContentRequest, shown: WebContentData): Throwable? {
        val fetched = try {
            withContext(Dispatchers.IO) { loadWebContent(request, CacheControl.FORCE_NETWORK) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return e
        }
        onRefetched(shown, fetched)
        return null
    }

    private fun cookies(url: String): String? = try {
        CookieManager.getInstance().getCookie(url)
    } catch (e: RuntimeException) {
        null
    }

    private fun keepCookies(url: String, headers: Headers) {
        val setCookies = headers.values("Set-Cookie")
        if (setCookies.isEmpty()) return
        try {
            val manager = CookieManager.getInstance()
            setCookies.forEach { manager.setCookie(url, it) }
            manager.flush()
        } catch (e: RuntimeException) {
            Timber.w(e, "cookies of %s not kept", url)
        }
    }

    /** The page options the site sends as JSON in [PAGE_OPTIONS_HEADER]; null without it. */
    private fun pageOptions(header: String?): PageOptions? {
        if (header.isNullOrBlank()) return null
        return try {
            val json = JSONObject(header)
            PageOptions(json.optBoolean("pullToRefresh", false), json.optBoolean("reloadOnShow", false))
        } catch (e: org.json.JSONException) {
            Timber.w(e, "bad page options %s", header)
            null
        }
    }

    companion object {
        const val PAGE_OPTIONS_HEADER = "X-Tordelor-Page-Options"
    }
}
