package usermenu

import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import api.UserMenuSettings
import app.api.sequence.SettingsEntry
import app.binder.BinderRegistry
import app.databinding.RecyclerBinding
import au.edu.uow.myuow.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import style.UserMenuStyle
import ui.HostActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Shows the user menu: waits for the host activity, builds the menu's rows ([UserMenuViewModel]: section
 * headings, links, the close row) styled with the site's accent colour, binds them through the binder
 * registry and shows them in a popup window under the toolbar. Closing the menu (close row, a link,
 * a touch outside) dismisses the window and unbinds the rows.
 *
 * [menuSettings] (the navigation menu's settings, when it has no entries) decides the close row; without
 * them the menu has one.
 */
class LoadUserMenuBlock(
    private val presenter: UserMenuPresenter,
    private val menuSettings: UserMenuSettings?,
    private val userMenuResponse: SettingsEntry,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val activity = suspendCoroutineUninterceptedOrReturn<HostActivity> { presenter.loadMenu.invoke(it) }
        withContext(Dispatchers.Main) {
            present(activity)
        }
    }

    private fun present(activity: HostActivity) {
        val style = UserMenuStyle.create(activity, presenter.styleProvider.invoke())
        val window = PopupWindow(activity)
        val parentJob = presenter.coroutineScope.coroutineContext[Job]
        val menuScope = CoroutineScope(SupervisorJob(parentJob) + Dispatchers.Main.immediate)
        val viewModel = UserMenuViewModel(
            presenter.resourceProvider,
            userMenuResponse,
            style,
            menuSettings?.showCloseButton ?: true,
            presenter.onClickLink,
            CloseMenuAction(presenter.coroutineScope, window),
            null,
        )
        val list = RecyclerView(activity)
        list.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val binding = RecyclerBinding(list)
        val service = presenter.binderRegistry.value as BinderRegistry
        service.binderFor(viewModel).bind(menuScope, binding, viewModel)

        window.contentView = list
        window.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300f, activity.resources.displayMetrics).toInt()
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.isFocusable = true
        window.isOutsideTouchable = true
        window.setBackgroundDrawable(ColorDrawable(style.backgroundColor))
        window.elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.resources.displayMetrics)
        window.setOnDismissListener { menuScope.cancel() }

        val toolbar: View? = activity.findViewById(R.id.toolbar)
        if (toolbar != null && toolbar.isAttachedToWindow) {
            window.showAsDropDown(toolbar, 0, 0, Gravity.END)
        } else {
            window.showAtLocation(activity.window.decorView, Gravity.TOP or Gravity.END, 0, 0)
        }
    }
}
