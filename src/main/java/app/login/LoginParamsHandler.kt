package app.login

import app.config.KgoUrlConfig
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import login.LoginParams
import login.LoginResult
import timber.log.Timber

/**
 * The login state store: takes login returns ([LoginParams], from LoginActivity or an app-scheme
 * login return link) and publishes what they mean as [LoginResult]s. The app reacts to [results]
 * (reload, pending root URL, stored credentials); [lastResult] holds the newest one and
 * [loggedIn] whether the last login/logout left the user logged in.
 */
open class LoginParamsHandler {

    private val resultFlow = MutableSharedFlow<LoginResult>(
        replay = 1, extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private val lastResultState = MutableStateFlow<LoginResult?>(null)

    private val loggedInState = MutableStateFlow(false)

    /** Every login result, the newest replayed to new collectors. */
    val results: SharedFlow<LoginResult> = resultFlow.asSharedFlow()

    val lastResult: StateFlow<LoginResult?> = lastResultState.asStateFlow()

    val loggedIn: StateFlow<Boolean> = loggedInState.asStateFlow()

    /** Params with at least one value are a login return this store takes. */
    open fun canHandle(params: LoginParams): Boolean = !params.isEmpty()

    /** Turns [params] into a [LoginResult] and publishes it; returns it. */
    open fun handle(params: LoginParams): LoginResult {
        val server = params.server ?: KgoUrlConfig.baseUrl()
        val result = when (params.result) {
            "logout" -> LoginResult.LoggedOut(params, server, params.url, params.label)
            "cancel", "cancelled", "canceled" -> LoginResult.Cancelled(params)
            "error", "failed", "failure" -> LoginResult.Failed(params, params.error)
            else -> LoginResult.LoggedIn(params, server, params.url, params.credentials, params.remember, params.label)
        }
        Timber.d("login result: %s", result.javaClass.simpleName)
        when (result) {
            is LoginResult.LoggedIn -> loggedInState.value = true
            is LoginResult.LoggedOut -> loggedInState.value = false
            else -> Unit
        }
        lastResultState.value = result
        resultFlow.tryEmit(result)
        return result
    }
}
