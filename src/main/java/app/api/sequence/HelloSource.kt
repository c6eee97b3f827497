package app.api.sequence

/** The trimmed body of one hello answer. Equal bodies are equal hellos. */
data class HelloSource(@JvmField val body: String)
