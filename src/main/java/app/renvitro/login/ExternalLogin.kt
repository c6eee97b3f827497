package app.renvitro.login

import android.content.Context
import android.content.Intent
import app.renvitro.ContentItem
import app.renvitro.util.KgoLoginUtils
import au.edu.uow.myuow.R
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import timber.log.Timber
import tordelor.auth.AuthConstants
import welbemex.tordelor.activity.TabLoginActivity

/**
 * Runs one external login: waits until the presenter's login action allows it (network up), then
 * starts TabLoginActivity for result ([LOGIN_REQUEST_CODE]) with the login URL (extra
 * "LoginActivity", the login return URL added as `_kgologin_return`) and the toolbar colour.
 */
object ExternalLogin {
    const val LOGIN_REQUEST_CODE = 30

    suspend fun run(
        presenter: ExternalLoginPresenter,
        item: ContentItem,
        context: Context,
        topNavigationBarBackgroundColor: Flow<Int?>,
    ) {
        val loginAction = presenter.loginAction
        if (loginAction != null) {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> loginAction.invoke(continuation) }
        }
        val url = KgoLoginUtils.externalLoginUrl(item, AuthConstants.AUTH_RETURN_URL)
        if (url == null) {
            presenter.loginInProgress = false
            return
        }
        val color = topNavigationBarBackgroundColor.first()
        val activity = presenter.activityLifecycleMonitor.awaitActivity()
        val intent = Intent(activity, TabLoginActivity::class.java)
        intent.putExtra("LoginActivity", url)
        if (color != null) {
            intent.putExtra(context.getString(R.string.top_navigation_bar_theme_background_color), color)
        }
        Timber.d("external login: %s", url)
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE)
    }
}
