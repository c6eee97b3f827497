package app.api.sequence

import app.api.ApiResponse
import app.api.ApiRequest

/**
 * Sends one request to the site server. A transport failure is a failed [Result]; an HTTP error
 * status is still a successful one, since its body may carry the API error.
 */
fun interface ApiRunner {
    suspend fun run(request: ApiRequest): Result<ApiResponse>
}
