package app.api.sequence

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * The part every site API answer shares: either an error, or the five API hashes that tell the app
 * which of its stored responses are stale. Idle means no answer has been seen yet.
 */
sealed class GeneralApiResponse {

    object Idle : GeneralApiResponse() {
        override fun toString() = "Idle"
    }

    data class Failure(@JvmField val error: ApiError) : GeneralApiResponse()

    data class Loaded(
        @JvmField val helloApiHash: String?,
        @JvmField val navigationMenuApiHash: String?,
        @JvmField val userMenuApiHash: String?,
        @JvmField val siteConfigApiHash: String?,
        @JvmField val messagingApiHash: String?,
    ) : GeneralApiResponse()

    companion object {
        const val KEY_ERROR = "error"
        const val KEY_HELLO_HASH = "helloApiHash"
        const val KEY_NAVIGATION_MENU_HASH = "navigationMenuApiHash"
        const val KEY_USER_MENU_HASH = "userMenuApiHash"
        const val KEY_SITE_CONFIG_HASH = "siteConfigApiHash"
        const val KEY_MESSAGING_HASH = "messagingApiHash"

        private val mapper = ObjectMapper()

        /**
         * Reads the envelope of an API answer: an "error" object makes a Failure, anything else a
         * Loaded with whatever hashes are present.
         */
        @JvmStatic
        fun fromEnvelope(root: JsonNode): GeneralApiResponse {
            val error = root.get(KEY_ERROR)
            if (error != null && error.isObject) {
                return Failure(ApiError.fromJson(error))
            }
            return Loaded(
                root.text(KEY_HELLO_HASH),
                root.text(KEY_NAVIGATION_MENU_HASH),
                root.text(KEY_USER_MENU_HASH),
                root.text(KEY_SITE_CONFIG_HASH),
                root.text(KEY_MESSAGING_HASH),
            )
        }

        /** The stored form, read back by [fromJson]. */
        @JvmStatic
        fun toJson(response: GeneralApiResponse): String {
            val node: ObjectNode = mapper.createObjectNode()
            when (response) {
                is Idle -> node.put("state", "idle")
                is Failure -> {
                    node.put("state", "failure")
                    node.set<JsonNode>(KEY_ERROR, response.error.toJson())
                }
                is Loaded -> {
                    node.put("state", "loaded")
                    node.put(KEY_HELLO_HASH, response.helloApiHash)
                    node.put(KEY_NAVIGATION_MENU_HASH, response.navigationMenuApiHash)
                    node.put(KEY_USER_MENU_HASH, response.userMenuApiHash)
                    node.put(KEY_SITE_CONFIG_HASH, response.siteConfigApiHash)
                    node.put(KEY_MESSAGING_HASH, response.messagingApiHash)
                }
            }
            return node.toString()
        }

        /** Null when the stored text is not a stored response. */
        @JvmStatic
        fun fromJson(json: String): GeneralApiResponse? = try {
            val node = mapper.readTree(json)
            when (node?.text("state")) {
                "idle" -> Idle
                "failure" -> Failure(ApiError.fromJson(node.get(KEY_ERROR)))
                "loaded" -> fromEnvelope(node)
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }
}

/** The error object of an API answer: `{"code": 9, "title": "...", "message": "..."}`. */
data class ApiError(
    @JvmField val code: Int,
    @JvmField val title: String?,
    @JvmField val message: String?,
) {
    fun toJson(): ObjectNode = ObjectMapper().createObjectNode().apply {
        put("code", code)
        put("title", title)
        put("message", message)
    }

    companion object {
        /** Code given to answers that are not site API JSON at all. */
        const val CODE_INVALID_RESPONSE = -1

        /** The site needs the device location for this request (`_renvitro_lat`/`_renvitro_lon`). */
        const val CODE_LOCATION_REQUIRED = 9

        @JvmStatic
        fun fromJson(node: JsonNode?): ApiError = ApiError(
            node?.get("code")?.asInt(CODE_INVALID_RESPONSE) ?: CODE_INVALID_RESPONSE,
            node?.text("title"),
            node?.text("message"),
        )
    }
}

/** The text of a field, or null when it is missing or JSON null. */
internal fun JsonNode.text(name: String): String? {
    val value = get(name)
    return if (value == null || value.isNull) null else value.asText()
}
