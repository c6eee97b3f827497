/*
 * Routes plugin URLs to their plugins. canHandle only asks PluginRegistry whether the item parses
 * as a plugin URL. handle prefers a registered MenuItemPlugin, whose activity it starts for a
 * result. Otherwise it forwards the request to requestNativeContentFromPlugin when the parsed
 * plugin name has a registered service. Both paths run in a coroutine and return Handled at once.
 * If neither applies, handle returns Unhandled with NotFound, even though canHandle returned true.
 */
package app.renvitro.handler

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity as HostActivity
import app.content.ContentRequest
import app.navigation.startForResult
import plugin.MenuItemPlugin
import tordelor.auth.PluginRegistry
import app.handler.ContentRequestHandler
import app.result.ContentRequestResult
import app.result.UnhandledReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

// Handler for renvitro requests that are served by plugins
class PluginRenviTroContentRequestHandler(private val coroutineScope: CoroutineScope,
                                        private val getActivity: suspend () -> HostActivity,
                                        private val requestNativeContentFromPlugin: suspend (ContentRequest) -> Unit) : ContentRequestHandler {
    companion object{
        private val TAG = "PluginRenviTroContentRequestHandler".take(23)
        /**
         * Passed to startForResult to tag the plugin activity launch.
         */
        private const val PLUGIN_REQUEST_CODE = 45
    }

    override fun handle(contentRequest: ContentRequest): ContentRequestResult {

        val item = contentRequest.item
        val menuItemPlugin = PluginRegistry.getPluginForUrl(item) as? MenuItemPlugin
        if (menuItemPlugin != null) {
            coroutineScope.launch {
                startPluginActivity(menuItemPlugin, contentRequest)
            }
            return ContentRequestResult.Handled

        } else {
            val pluginUrl = PluginRegistry.parsePluginUrl(item)
            val pluginUrlName = pluginUrl?.getPluginName()

            // Both the parsed name and its registry entry's service must be non-null. A missing
            // name, entry or service falls through to Unhandled.
            val clientCallback = pluginUrlName?.let { PluginRegistry.pluginsByUrl[it]?.service }
            if (clientCallback != null) {
                coroutineScope.launch {
                    requestNativeContentFromPlugin(contentRequest)
                }
                return ContentRequestResult.Handled

            }
        }

        return ContentRequestResult.Unhandled(contentRequest, UnhandledReason.NotFound)

    }

    override fun canHandle(contentRequest: ContentRequest): Boolean {

        val canHandle = PluginRegistry.parsePluginUrl(contentRequest.item) != null
        Timber.d("canHandleContentRequest: $canHandle")
        return canHandle

    }

    private suspend fun startPluginActivity(menuItemPlugin: MenuItemPlugin, contentRequest: ContentRequest) {
        val activity = getActivity()
        // The intent targets the plugin's contextClass. The plugin's extras, when present, are
        // copied in before the originalRenviTro extra.
        val intent = Intent(activity, menuItemPlugin.contextClass)
        val extras = menuItemPlugin.extras
        extras?.let{intent.putExtras(extras)}
        // Added after the plugin extras, so it overrides an "originalRenviTro" key in them.
        intent.putExtra("originalRenviTro", contentRequest.item.renviTro())
        activity.startForResult(intent, PLUGIN_REQUEST_CODE)    }
}
