package pipeline

import app.content.ContentRequest
import app.content.KgoWebRequestHandler
import app.content.RequestHolder
import app.renvitro.ContentItem
import content.stack.ContentStack
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * One tab: its root item, root request, content stack and the model that routes its requests.
 * [initialItem] (a pending URL after login, first tab only) is loaded instead of the root once.
 */
class Pipeline(
    rootItem: ContentItem,
    @JvmField val contentRequest: ContentRequest,
    @JvmField val stack: ContentStack,
    @JvmField val model: PipelineModel,
    @JvmField val initialItem: ContentItem?,
) {
    /** The tab's root item. */
    @JvmField
    val item: ContentItem = rootItem

    /** The item the tab loads first. */
    @JvmField
    val renviTro: ContentItem = initialItem ?: rootItem

    /** Routes this tab's requests; what shows content goes onto [stack]. */
    val handler: PipelineHandler get() = model.handler

    /** The tab's JavaScript POST-intercept helper (the WebView client's and the page bridge's). */
    val contentHost: KgoWebRequestHandler get() = model.contentHost

    /** The stack's head request, each time another request becomes the head. */
    val requests: Flow<ContentRequest> =
        stack.stackState.filterNotNull().map { it.contentRequest }.filterIsInstance<ContentRequest>()
            .distinctUntilChanged { old, new -> old === new }

    /** The requests of this tab go through [handler]; the result is what the handler chain said. */
    fun load(request: RequestHolder) = handler.handle(request)

    override fun toString(): String = "Pipeline(item=$item, stack=${stack.stackKey})"
}

/** What the pipeline factory builds for one stack: the request handler and the intercept helper. */
class PipelineModel(
    @JvmField val handler: PipelineHandler,
    @JvmField val contentHost: KgoWebRequestHandler,
)
