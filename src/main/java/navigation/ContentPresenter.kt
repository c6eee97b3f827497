package navigation

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.content.ContentRequest
import app.content.RequestHolder
import app.dependencies.NativeContentViewModelMapper
import app.ui.coroutines.ActivityLifecycleMonitor
import contentstack.NativeContentRequestViewModel
import nativecontent.NativeContentViewModel
import plugin.NativeContentPluginRequest
import timber.log.Timber

/**
 * Shows content requests modally, in a dialog over the current activity (login pages, modal
 * content). One modal at a time: a request shown while the modal is open loads in it.
 */
class ContentPresenter(
    private val activityLifecycleMonitor: ActivityLifecycleMonitor,
    /** The client of the modal's web view: the app's, so its links and returns go through the app. */
    internal val webViewClient: () -> WebViewClient = ::WebViewClient,
    /** Where requests the modal's web view cannot show (not http(s): kgonative://, app links) go instead. */
    private val handOver: ((ContentRequest) -> Unit)? = null,
) {
    /** The modal on screen, null when none is shown. */
    @JvmField
    var modalFragment: DialogFragment? = null

    /** The view showing the modal's content while the modal is open. */
    @JvmField
    var activeView: View? = null

    /** The requests shown in the open modal, oldest first. */
    val history: MutableList<RequestHolder> = mutableListOf()

    fun show(request: ContentRequest) {
        if (handOver != null && !request.renviTro.isHttp()) {
            handOver.invoke(request)
            return
        }
        record(request)
    }

    /**
     * Keeps the request in the modal's history and shows it: in the open modal, or in a new one.
     * A request that is not for a web page is native content (a plugin's), shown as its view model.
     */
    fun record(holder: RequestHolder) {
        history.add(holder)
        val request = holder as? ContentRequest ?: return
        if (modalFragment != null) {
            (activeView as? WebView)?.loadUrl(request.getUrl())
            return
        }
        val activity = activityLifecycleMonitor.currentActivity()
        if (activity == null) {
            Timber.w("no activity to show %s", request)
            return
        }
        val fragment = ModalContentFragment()
        fragment.presenter = this
        fragment.arguments = Bundle().apply { putString(ModalContentFragment.URL, request.getUrl()) }
        modalFragment = fragment
        fragment.show(activity.supportFragmentManager, ModalContentFragment.TAG)
    }

    fun dismiss() {
        modalFragment?.dismissAllowingStateLoss()
        onDismissed()
    }

    internal fun onDismissed() {
        modalFragment = null
        activeView = null
        history.clear()
    }

    /** The modal: a WebView filling a dialog, or the view of a plugin's native content. */
    class ModalContentFragment : DialogFragment() {
        internal var presenter: ContentPresenter? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val request = presenter?.history?.lastOrNull() as? ContentRequest
            val view = if (request != null && !request.renviTro.isHttp()) {
                val model = NativeContentViewModelMapper.INSTANCE.invoke(
                    NativeContentRequestViewModel(NativeContentPluginRequest(request.renviTro)), null) as NativeContentViewModel
                TextView(requireContext()).apply { text = model.title }
            } else {
                val webView = WebView(requireContext())
                webView.settings.javaScriptEnabled = true
                webView.webViewClient = presenter?.webViewClient?.invoke() ?: WebViewClient()
                webView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                arguments?.getString(URL)?.let(webView::loadUrl)
                webView
            }
            presenter?.activeView = view
            return Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Light_NoActionBar).apply {
                setContentView(view)
            }
        }

        override fun onDestroy() {
            super.onDestroy()
            presenter?.takeIf { it.modalFragment === this }?.onDismissed()
        }

        companion object {
            const val URL = "url"
            const val TAG = "content_presenter_modal"
        }
    }
}
