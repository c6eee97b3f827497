/*
 * Applies each pipeline result to the content initializer's root view model and to the shared
 * settings and site state, then chooses which tabs to load. ContentInitializerTask collects the
 * repository's pipeline results through a PipelineCollector. For each emission it clears the
 * loading flag and swaps in either placeholder content or the main, header and footer content on
 * the Main dispatcher. It then records the URL, site id and app URL. Tabs come either from the
 * section URL, loaded in the background, or from the result's source. createContentUrl needs the
 * URL creator's three values to be set before any call.
 */
package app.content

import android.text.TextUtils
import app.api.sequence.ApiResult
import app.api.sequence.PipelineResult
import app.content.binding.SplashViewModel as PlaceholderContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.renvitro.RenviTroCreator as ContentUrl
import settings.AppSettings
import site.SiteState
import toolbar.ToolbarViewModel
import app.config.KgoUrlConfig as ContentUrlCreator

internal class ContentInitializerTask(

    private val initializer: ContentInitializer,

    private val toolbar: ToolbarViewModel
) {

    /**
     * Collects pipeline results.
     *
     * The source is a state flow, so this runs until cancelled.
     */

    suspend operator fun invoke() {
        // Each emission is handled in turn, so a slow handleResult delays the next result.
        initializer.pipelineRepository.pipelineResult
            .collect(
                PipelineCollector(
                    initializer,
                    toolbar
                )
            )
    }

    private class PipelineCollector(
        private val initializer: ContentInitializer,
        private val toolbar: ToolbarViewModel
    ) : FlowCollector<PipelineResult?> {

        override suspend fun emit(value: PipelineResult?) {
            handleResult(value)
        }

        private suspend fun handleResult(result: PipelineResult?) {

            // Cleared before the null check, so both branches end the loading state.
            initializer.isLoading.value = false

            if (result == null) {

                withContext(Dispatchers.Main) {
                    // A null result only shows the placeholder and skips settings, site state and
                    // tabs.
                    initializer.rootViewModel.content.value = PlaceholderContent()
                }

                return
            }

            withContext(Dispatchers.Main) {
                initializer.rootViewModel.content.value = initializer.mainContent
                val rootViewModel = initializer.rootViewModel
                rootViewModel.toolbar.value = toolbar
                rootViewModel.header.value = initializer.headerContent
                rootViewModel.footer.value = initializer.footerContent
            }

            // URL
            if (!result.url.isNullOrEmpty()) {
                // Only a non-empty URL overwrites the saved one, so an empty URL keeps the
                // previous value.
                AppSettings.lastAppUrl = result.url!!
                AppSettings.saveString("LastAppUrl", AppSettings.lastAppUrl)
            }

            SiteState.updateSiteId(result.siteId)

            // App URL
            if (!TextUtils.isEmpty(result.appUrl)) {
                val appUrl = createContentUrl(result.appUrl)
                if (appUrl != null) {
                    SiteState.appUrl = appUrl.build()
                }
            } else {
                // A null or empty appUrl clears the site's app URL.
                SiteState.appUrl = null
            }

            // Sections that are enabled but not cached are loaded in the background
            if (result.section != null &&
                result.section!!.isEnabled &&
                !result.section!!.isCached
            ) {

                // Launched on the initializer's scope, so this handler does not wait for the tabs.
                // The return also skips the default tabs below.
                initializer.coroutineScope.launch {
                    initializer.loadTabs(initializer.createUrl(result.section?.url))
                }

                return
            }

            // Default tabs from the configured source
            val defaults =
                when (val source = result.source) {

                    is ApiResult.Sections ->
                        source.items.mapNotNull {
                            val url = createContentUrl(it.url)
                            val id = it.id
                            val title = it.title
                            val icon = it.icon
                            // An item missing any field is dropped. For example, three items where
                            // one has a null icon give two tabs.
                            if (id != null && title != null && url != null && icon != null) {
                                ContentTab(id, title, url, icon)
                            } else {
                                null
                            }
                        }

                    is ApiResult.SingleContent -> {
                        val url = createContentUrl(result.appUrl)
                        // Single content becomes one tab with an empty id, title and icon, and a
                        // null appUrl gives no tabs.
                        val tabs = if (url != null) listOf(ContentTab("", "", url, "")) else null
                        tabs ?: emptyList()
                    }
                }

            // Runs on the collecting coroutine, so the next pipeline result waits until these tabs
            // are loaded.
            initializer.loadTabs(defaults)
        }
    }
}

/**
 * Builds a [ContentUrl]; the creator has to be initialized even when [url] is null.
 */
private fun createContentUrl(url: String?): ContentUrl? {
    val getAppUrl = ContentUrlCreator.getAppUrl
    val getBaseUrl = ContentUrlCreator.getBaseUrl
    val getApplicationId = ContentUrlCreator.getApplicationId
    // This check comes before the null check on url, so an uninitialized creator throws even when
    // url is null.
    if (getAppUrl == null || getBaseUrl == null || getApplicationId == null) {
        throw Exception("RenviTroCreator.init() must be called before calling create()")
    }
    if (url == null) {
        return null
    }
    return ContentUrl(url, getAppUrl, getBaseUrl, getApplicationId)
}
