/*
 * Bridges an ApiRequest to OkHttp: toOkHttpRequest builds a GET carrying the query values and
 * headers, and call enqueues it and suspends until OkHttp's callback resumes the coroutine. The
 * result is either an ApiResponse (code, case-insensitive headers, body text) or the IOException.
 * Cancelling the coroutine cancels the OkHttp call.
 */
package app.api

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.TreeMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Runs [ApiRequest]s on OkHttp without blocking the caller's thread.
 */
object ApiCalls {

    @JvmStatic
    fun toOkHttpRequest(request: ApiRequest): Request {
        // toHttpUrl throws IllegalArgumentException for a URL OkHttp cannot parse, before anything
        // is sent.
        val url = request.url.toHttpUrl().newBuilder().apply {
            for ((name, values) in request.params) {
                // Each value becomes its own parameter: id to ["1", "2"] gives ?id=1&id=2.
                for (value in values) addQueryParameter(name, value)
            }
        }.build()
        return Request.Builder().url(url).get().apply {
            for ((name, value) in request.headers) header(name, value)
        }.build()
    }

    /** Header names as the server sent them, looked up without regard to case. */
    @JvmStatic
    fun headersOf(response: Response): Map<String, List<String>> {
        // CASE_INSENSITIVE_ORDER lets "content-type" find a header the server sent as
        // "Content-Type".
        val headers = TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER)
        for (name in response.headers.names()) {
            headers[name] = response.headers.values(name)
        }
        return headers
    }

    suspend fun call(request: ApiRequest, client: OkHttpClient): ApiResponse =
        suspendCancellableCoroutine { continuation ->
            val call = client.newCall(toOkHttpRequest(request))
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    // use closes the response even when reading the body fails.
                    val result = response.use {
                        try {
                            ApiResponse(it.code, headersOf(it), it.body?.string())
                        } catch (e: IOException) {
                            continuation.resumeWithException(e)
                            // Returning from onResponse keeps the continuation from being resumed
                            // a second time below.
                            return
                        }
                    }
                    continuation.resume(result)
                }
            })
        }
}
