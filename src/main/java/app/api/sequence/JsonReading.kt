package app.api.sequence

import com.fasterxml.jackson.databind.JsonNode

/** Reading helpers shared by the payload parsers. */
internal fun JsonNode.bool(name: String, default: Boolean): Boolean {
    val value = get(name)
    return if (value == null || value.isNull) default else value.asBoolean(default)
}

internal fun JsonNode.boolOrNull(name: String): Boolean? {
    val value = get(name)
    return if (value == null || value.isNull) null else value.asBoolean()
}

internal fun JsonNode.obj(name: String): JsonNode? = get(name)?.takeIf { it.isObject }

internal fun <T> JsonNode.list(name: String, read: (JsonNode) -> T?): List<T> {
    val array = get(name)
    if (array == null || !array.isArray) return emptyList()
    return array.mapNotNull(read)
}

/** The payload of an answer as a JSON object, or null. */
internal fun Any?.asObjectNode(): JsonNode? = (this as? JsonNode)?.takeIf { it.isObject }
