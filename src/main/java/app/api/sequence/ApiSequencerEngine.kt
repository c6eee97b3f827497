package app.api.sequence

import android.content.Context
import android.os.Build
import app.api.ApiResponse
import app.site.TordelorSite
import au.edu.uow.myuow.R
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import app.api.ApiRequest
import resources.ResourceProvider
import timber.log.Timber
import java.util.Locale

/**
 * Turns API request names into HTTP requests against the current site and reads the answers.
 *
 * A name is either an absolute http(s) URL, used as it is (the login page), or the name of a site
 * API call, sent to `<site base URL>/api/<name>`. Every answer of an API call is a JSON object:
 * the envelope read by [GeneralApiResponse.fromEnvelope] plus the call's own data under
 * [KEY_RESPONSE].
 */
class ApiSequencerEngine(
    context: Context,
    private val runner: ApiRunner,
    private val resourceProvider: ResourceProvider,
) {
    private val appContext = context.applicationContext
    private val mapper = ObjectMapper()

    /** The URL a request name is sent to, or null when no site is selected yet. */
    fun urlFor(name: String): String? {
        if (name.startsWith("http://", ignoreCase = true) || name.startsWith("https://", ignoreCase = true)) {
            return name
        }
        val base = TordelorSite.baseURL ?: return null
        return base.trimEnd('/') + API_PATH + name.trimStart('/')
    }

    /**
     * Sends one request. Null when no site is selected; a transport failure is thrown so the
     * sequencer can report it.
     */
    suspend fun request(name: String, params: Map<String, List<String>>): ApiResponse? {
        val url = urlFor(name) ?: return null
        val headers = LinkedHashMap<String, String>()
        headers["Accept"] = "application/json"
        headers["Accept-Language"] = Locale.getDefault().toLanguageTag()
        headers[HEADER_APP] = appContext.packageName + "; android " + Build.VERSION.SDK_INT
        // The device id the server issued earlier goes back with every call, so the server keeps it.
        TordelorSite.deviceId?.let { headers[HEADER_DEVICE_ID] = it }
        val request = ApiRequest(url, params, headers)
        Timber.d("API request %s %s", url, params)
        val response = runner.run(request).getOrThrow()
        Timber.d("API answer %s for %s", response.code, url)
        return response
    }

    /**
     * Reads an answer body. Never throws: a body that is not an API answer gives a
     * [GeneralApiResponse.Failure] with [ApiError.CODE_INVALID_RESPONSE], and a [transform] that
     * fails gives a null payload. [transform] receives the "response" JSON node (or null).
     */
    fun <T> parseResponse(body: String, transform: (Any?) -> T): ParsedApiResponse<T> {
        val root: JsonNode? = try {
            mapper.readTree(body)
        } catch (e: Exception) {
            null
        }
        if (root == null || !root.isObject) {
            return ParsedApiResponse(GeneralApiResponse.Failure(invalidResponse()), null)
        }
        val general = GeneralApiResponse.fromEnvelope(root)
        if (general !is GeneralApiResponse.Loaded) {
            return ParsedApiResponse(general, null)
        }
        val payload = try {
            transform(root.get(KEY_RESPONSE)?.takeUnless { it.isNull })
        } catch (e: Exception) {
            Timber.w(e, "Unreadable API payload")
            null
        }
        return ParsedApiResponse(general, payload)
    }

    private fun invalidResponse(): ApiError = ApiError(
        ApiError.CODE_INVALID_RESPONSE,
        resourceProvider.getString(R.string.api_invalid_response_title),
        resourceProvider.getString(R.string.api_invalid_response_message),
    )

    companion object {
        const val API_PATH = "/api/"
        const val KEY_RESPONSE = "response"
        const val HEADER_DEVICE_ID = "X-Tordelor-Device"
        const val HEADER_APP = "X-Tordelor-App"
    }
}
