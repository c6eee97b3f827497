/*
 * The handler decides from a request's parameters whether to take it. `handle` then launches a
 * coroutine in `coroutineScope` and returns `Handled` at once. The coroutine gets a login request
 * from `loginUrlRequester`, handing it two callbacks, and starts it. The first callback reports a
 * cancel to `loginParamsHandler`. The second reports the credentials with remember set to "1",
 * then opens the return page.
 */
package app.renvitro.login

import android.content.Context
import android.net.Uri
import app.dependencies.EntryPointDependenciesHolder
import app.content.ContentRequest
import app.handler.ContentRequestHandler
import app.login.LoginParamsHandler
import app.login.RenviTroLoginRequest
import app.result.ContentRequestResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import login.LoginParams
import timber.log.Timber
import welbemex.tordelor.application.TordelorApplication

/**
 * Logins with remembered credentials: a link with `_kgologin_storedcredentials=<key>` (and no
 * `_kgologin_action`, which the internal/external handlers take). The requester builds a
 * [RenviTroLoginRequest] on the current activity; found credentials become a login return
 * ([LoginParams] with `_kgologin_credentials`) and go to the site with the page to show next
 * (`_kgologin_url`), which the app opens; none become a cancelled one.
 */
class LoginRequestHandler(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val loginParamsHandler: LoginParamsHandler,
    private val loginUrlRequester: suspend (String, (String) -> Unit, (String) -> Unit) -> RenviTroLoginRequest,
) : ContentRequestHandler {

    override fun canHandle(contentRequest: ContentRequest): Boolean {
        val item = contentRequest.renviTro
        // For example, `?_kgologin_storedcredentials=main` gives true. Adding
        // `&_kgologin_action=login` gives false, as does an empty value.
        val canHandle = item.isRenviTro() && !item.getParameter(STORED_CREDENTIALS).isNullOrEmpty() &&
            !item.hasParam("_kgologin_action")
        Timber.d("canHandleContentRequest: $canHandle")
        return canHandle
    }

    override fun handle(contentRequest: ContentRequest): ContentRequestResult {
        val item = contentRequest.renviTro
        // This guard matters only if `handle` runs without a passing `canHandle`; the request is
        // then returned as `Unhandled` with the default reason.
        val keyName = item.getParameter(STORED_CREDENTIALS) ?: return ContentRequestResult.Unhandled(contentRequest)
        // Read once, before launch, so both callbacks use the same value; it may be null.
        val returnUrl = item.getParameter(LoginParams.URL)
        // The coroutine outlives `handle`, so a later failure of the requester does not change the
        // `Handled` result.
        coroutineScope.launch {
            // The argument order follows `LoginUrlRequester`: key name, then the cancel callback,
            // then the credentials callback.
            val request = loginUrlRequester(
                keyName,
                { _ ->
                    loginParamsHandler.handle(LoginParams(mapOf(LoginParams.RESULT to "cancel"), item))
                },
                { credentials ->
                    loginParamsHandler.handle(
                        LoginParams(
                            mapOf(
                                LoginParams.RESULT to "login",
                                LoginParams.CREDENTIALS to credentials,
                                LoginParams.URL to returnUrl,
                                LoginParams.REMEMBER to "1",
                            ),
                            item,
                        )
                    )
                    // The app navigates only when the link named a return URL. The cast throws if
                    // the application context is not a `TordelorApplication`.
                    returnUrl?.let { url ->
                        val app = context.applicationContext as TordelorApplication
                        // The credentials are appended as one more query parameter, so `page?a=1`
                        // becomes `page?a=1&<CREDENTIALS>=<credentials>`.
                        val page = Uri.parse(url).buildUpon().appendQueryParameter(LoginParams.CREDENTIALS, credentials)
                        EntryPointDependenciesHolder.INSTANCE.getDependencies(app).getNavigator().navigate(page.build().toString())
                    }
                },
            )
            // This runs only after the requester has returned the request.
            request.start()
        }
        return ContentRequestResult.Handled
    }

    companion object {
        /**
         * This is the key `canHandle` and `handle` read.
         */
        const val STORED_CREDENTIALS = "_kgologin_storedcredentials"
    }
}
