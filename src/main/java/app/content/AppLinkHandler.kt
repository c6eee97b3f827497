package app.content

import android.net.Uri
import app.renvitro.ContentItem
import kotlinx.coroutines.flow.first

/**
 * Finds the tab an app link belongs to: the tab whose root page is the link's page or contains
 * it (same host, the root's path a prefix of the link's path); the longest such root wins. A link
 * that fits no tab goes to the active tab.
 */
class AppLinkHandler(private val tabPipelines: TabPipelines) {

    /** Waits until the tabs exist, then gives the index of the link's tab. */
    suspend fun getTabIndex(link: ContentItem?): Int {
        val state = tabPipelines.state.first { it.pipelines.isNotEmpty() }
        val linkUri = link?.getUrl()?.let(Uri::parse) ?: return state.activePipelineIndex.coerceAtLeast(0)
        var best = -1
        var bestLength = -1
        state.pipelines.forEachIndexed { index, pipeline ->
            val rootUri = pipeline.item.getUrl()?.let(Uri::parse) ?: return@forEachIndexed
            val rootPath = rootUri.path?.trimEnd('/') ?: ""
            val linkPath = linkUri.path?.trimEnd('/') ?: ""
            val fits = rootUri.host == linkUri.host &&
                (linkPath == rootPath || linkPath.startsWith("$rootPath/"))
            if (fits && rootPath.length > bestLength) {
                best = index
                bestLength = rootPath.length
            }
        }
        return if (best >= 0) best else state.activePipelineIndex.coerceAtLeast(0)
    }

    companion object {
        /** Java form of [getTabIndex]. */
        @JvmStatic
        suspend fun getTabIndex(handler: AppLinkHandler, link: ContentItem?): Int = handler.getTabIndex(link)
    }
}
