package app.api.sequence

/**
 * One parsed API answer: its [GeneralApiResponse] part and the payload its caller built from the
 * "response" object (null when the answer failed or had none).
 */
data class ParsedApiResponse<T>(
    @JvmField val response: GeneralApiResponse,
    @JvmField val payload: T?,
)
