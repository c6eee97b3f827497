/*
 * Holds one web page's state, made up of the shared WebViewViewModel, its params and its content
 * item. Equality is based on the view model and the content only.
 */
package app.content.binding

import androidx.lifecycle.ViewModel
import app.renvitro.ContentItem
import kotlinx.coroutines.CoroutineScope

class WebContentViewModel(
        val viewModel: WebViewViewModel,
        val params: WebContentParams,
        val content: ContentItem
) : ViewModel() {
    /**
     * This is true for external content unless its query parameter marks it as an internal page.
     * It is computed once, at construction.
     */
    @JvmField
    val openInNativeBrowser = content.isExternal() &&
            content.queryParameter("_renvitro_nativebrowser") != "internal_page"
    /**
     * This must be assigned before it is read, or the access throws.
     */
    lateinit var scope: CoroutineScope

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as WebContentViewModel
        if (viewModel != other.viewModel) return false
        return content == other.content
    }

    /**
     * Equal objects must hash alike, so equal WebViewViewModel instances need equal webContentData.
     */
    override fun hashCode() = viewModel.webContentData.hashCode() * 31 + content.hashCode()
}
