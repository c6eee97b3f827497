package welbemex.tordelor.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.binder.BinderRegistry
import app.databinding.ScreenViewModelBinding
import app.dependencies.EntryPointDependenciesHolder
import app.dependencies.EntryPointDependenciesImpl
import app.renvitro.ContentItem
import app.ui.coroutines.softKeyboardVisibleFlow
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import plugin.PluginUrlResult
import ui.HostActivity
import welbemex.tordelor.application.TordelorApplication

/**
 * The launcher and main screen. It shows the root screen (`screen_view_model`) bound to the root
 * view model through the binder registry, opens the URL a notification or another entry point
 * hands it (extras `url` / `NotificationActivity`, with `STATE`), and turns plugin results
 * (result code [RESULT_PLUGIN_URL], extra `url`) into plugin URL results on the plugin event bus.
 * Login results (request [REQUEST_LOGIN]) reach the app through the activity monitor like every
 * other activity result (HostActivity). Back presses go to the app's session state first; the
 * soft keyboard's visibility feeds the graph's `keyboardVisible`.
 */
class ModuleActivity : HostActivity() {

    lateinit var binding: ScreenViewModelBinding
        private set

    private val dependencies: EntryPointDependenciesImpl
        get() = EntryPointDependenciesHolder.INSTANCE.getDependencies(application as TordelorApplication) as EntryPointDependenciesImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScreenViewModelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindRootViewModel(dependencies.getScreenViewModel())
        onBackPressedDispatcher.addCallback(this, backPress)
        val keyboardVisible = dependencies.keyboardVisible
        lifecycleScope.launch {
            window.decorView.softKeyboardVisibleFlow().collect { keyboardVisible.value = it }
        }
        if (savedInstanceState == null) {
            openIntentUrl(intent)
        }
    }

    /**
     * Back goes to the app first (closes a full-screen view, pops the active tab's stack, else back
     * to the first tab); only when nothing there takes it does the activity go back (finish).
     */
    private val backPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!dependencies.getBackHandler().handleBack()) {
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    /**
     * Binds [viewModel] to the root screen with the binder registered for its class; the binding
     * lives as long as this activity.
     */
    fun bindRootViewModel(viewModel: ViewModel) {
        val binderRegistry = GlobalContext.get().get<BinderRegistry>()
        binderRegistry.binderFor(viewModel).bind(lifecycleScope, binding, viewModel)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        openIntentUrl(intent)
    }

    /** The URL a notification (or another entry point) asked to open, if any. */
    private fun openIntentUrl(intent: Intent?) {
        val extras = intent?.extras ?: return
        val url = if (extras.getString(EXTRA_STATE) == STATE_NOTIFICATION_RECEIVED) {
            extras.getString(EXTRA_NOTIFICATION_URL) ?: extras.getString(EXTRA_URL)
        } else {
            extras.getString(EXTRA_URL)
        }
        if (url.isNullOrEmpty()) return
        val item = ContentItem.parse(url) ?: return
        timber.log.Timber.d("opening %s (%s)", url, extras.getString(EXTRA_STATE))
        dependencies.getContentInitializer().openUrl(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_PLUGIN_URL) {
            val url = data?.getStringExtra(EXTRA_URL)
            val item = ContentItem.parse(url)
            if (item != null) {
                val eventBus = dependencies.getEventBus()
                lifecycleScope.launch { eventBus.eventChannel.emit(PluginUrlResult(item)) }
            }
        }
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_NOTIFICATION_URL = "NotificationActivity"
        const val EXTRA_STATE = "STATE"
        const val STATE_NOTIFICATION_RECEIVED = "STATE_NOTIFICATION_RECEIVED"

        /** Result code of a plugin activity handing a URL back (extra "url"). */
        const val RESULT_PLUGIN_URL = 111

        /** Request code of the external (Custom Tab) login. */
        const val REQUEST_LOGIN = 30

        /** Request code plugin activities are started with. */
        const val REQUEST_PLUGIN = 45
    }
}
