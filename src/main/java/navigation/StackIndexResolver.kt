package navigation

import android.net.Uri
import app.api.sequence.OptionalEntry
import app.content.RequestHolder

/**
 * Decides where a request with a navigation parent joins a tab's stack: the index from which the
 * stack is cut before the request is appended (entries at and after it are removed).
 *
 * - a root request ("root" parent) starts the stack afresh: 0;
 * - otherwise the stack is cut just after the last entry that is the parent page (same URL, or
 *   same path on the same host, or a parent naming a known site id: the tab's root entry);
 * - a parent not on the stack: a menu route goes back to the tab's root entry, any other request
 *   is appended.
 */
class StackIndexResolver(
    private val thisRouteExpectsMenus: Boolean,
    private val siteNameResolver: (String) -> String?,
    private val landingState: () -> OptionalEntry?,
) {

    fun resolveIndex(request: RequestHolder, navigationParent: String, stack: List<RequestHolder>): Int {
        if (request.handler?.isRoot() == true || navigationParent == ROOT) {
            return 0
        }
        val parentIndex = stack.indexOfLast { matches(it, navigationParent) }
        if (parentIndex >= 0) {
            return parentIndex + 1
        }
        if (stack.isNotEmpty() && siteNameResolver(navigationParent) != null) {
            // The parent names a site: its landing page is the tab's root entry.
            return 1
        }
        return if (thisRouteExpectsMenus && stack.isNotEmpty() && landingState() != null) 1 else stack.size
    }

    private fun matches(entry: RequestHolder, parent: String): Boolean {
        val item = entry.handler ?: return false
        val url = item.getUrl() ?: return false
        if (url == parent) return true
        val entryUri = Uri.parse(url)
        val parentUri = Uri.parse(parent)
        val parentPath = parentUri.path?.trimEnd('/') ?: return false
        if (parentPath.isEmpty()) return false
        val sameHost = parentUri.host == null || parentUri.host == entryUri.host
        return sameHost && entryUri.path?.trimEnd('/') == parentPath
    }

    companion object {
        const val ROOT = "root"
    }
}
