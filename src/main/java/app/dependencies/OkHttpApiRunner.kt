package app.dependencies

import app.api.ApiResponse
import app.api.sequence.ApiRunner
import app.api.ApiCalls
import app.api.ApiRequest
import okhttp3.OkHttpClient

/**
 * The [ApiRunner] of the app: a bound reference to [ApiCalls.call] on one OkHttp client. Failures
 * come back as a failed [Result] instead of being thrown.
 */
class OkHttpApiRunner(private val client: OkHttpClient) : ApiRunner {
    override suspend fun run(request: ApiRequest): Result<ApiResponse> =
        try {
            Result.success(ApiCalls.call(request, client))
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
