package nativecontent

import androidx.lifecycle.ViewModel
import app.renvitro.ContentItem

/** The view model of native (plugin) content: the URL the plugin was asked to show. */
class NativeContentViewModel(@JvmField val url: ContentItem?) : ViewModel() {
    @JvmField
    val title: String? = url?.getUrl()
}
