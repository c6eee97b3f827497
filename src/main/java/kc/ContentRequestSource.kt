package kc

import android.webkit.CookieManager
import app.content.ContentRequest
import app.webview.WebContentData
import java.io.IOException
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
 * only when the answer has no body to show.
 */
class ContentRequestSource(
    private val client: OkHttpClient,
    private val userAgent: () -> String? = { null },
    private val extraHeaders: () -> Map<String, String> = { emptyMap() },
    /** Every answer's headers (API hashes, unread count) go here. */
    private val onHeaders: (Map<String, List<String>>) -> Unit = {},
) {
    fun loadWebContent(request: ContentRequest): WebContentData {
        val url = request.getUrl()
        val target = request.menuTarget
        val method = target.method?.uppercase() ?: "GET"
        val builder = Request.Builder().url(url)
        extraHeaders().forEach { (name, value) -> builder.header(name, value) }
        target.headers?.forEach { (name, value) -> builder.header(name, value) }
        userAgent()?.let { builder.header("User-Agent", it) }
        cookies(url)?.let { builder.header("Cookie", it) }
        if (method == "GET" || method == "HEAD") {
            builder.method(method, null)
        } else {
            val contentType = target.headers?.entries?.firstOrNull { it.key.equals("Content-Type", true) }?.value
                ?: "application/x-www-form-urlencoded"
            builder.method(method, (target.body ?: "").toRequestBody(contentType.toMediaTypeOrNull()))
        }
        client.newCall(builder.build()).execute().use { response ->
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
