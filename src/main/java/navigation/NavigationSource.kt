package navigation

import app.content.RequestHolder
import app.content.StackAction
import app.renvitro.ContentItem

/**
 * The page a WebView navigation starts from: its URL item. Carried by the requests the page
 * makes ([app.content.ContentRequest.requestHolder]), so handlers can read the page's own
 * parameters (e.g. its login action).
 */
class NavigationSource(item: ContentItem?) : RequestHolder(item, StackAction.None.INSTANCE) {
    override fun toString(): String = "NavigationSource(${handler})"
}
