package app.content

import app.handler.ContentRequestHandler
import app.renvitro.ContentItem
import content.stack.ContentStack
import kotlinx.coroutines.CoroutineScope
import menu.MenuTarget
import pipeline.PipelineHandler
import pipeline.PipelineModel

/**
 * Builds the parts of one tab: its content stack ([stackFactory]), the handler that routes the
 * tab's requests into that stack and the tab's intercept helper ([pipelineFactory]), and the
 * tab's root request ([createContentRequest]).
 *
 * [createStack] is the stack factory (expects menus, tab id) -> stack;
 * [chainFactory] builds the app's request-handler chain for one stack and its intercept helper.
 */
class ContentRequestPipelineCreator(
    @JvmField val scope: CoroutineScope,
    createStack: (Boolean, String) -> ContentStack,
    private val chainFactory: (ContentStack, KgoWebRequestHandler) -> ContentRequestHandler,
) {
    @JvmField
    val stackFactory = StackFactory(createStack)

    fun pipelineFactory(stack: ContentStack): Pair<PipelineHandler, PipelineModel> {
        val interceptHelper = KgoWebRequestHandler()
        val handler = PipelineHandler(stack, chainFactory(stack, interceptHelper), scope)
        return handler to PipelineModel(handler, interceptHelper)
    }

    /**
     * The tab's root request: it replaces the whole stack, unless the root names a navigation
     * parent, in which case it joins the stack under that parent. [handler] is the tab's handler
     * the request will be given to.
     */
    fun createContentRequest(handler: PipelineHandler, rootItem: ContentItem): ContentRequest {
        val location = if (rootItem.needsParent()) StackAction.AddToContentStack.INSTANCE else StackAction.ReplaceEntireStack.INSTANCE
        return ContentRequest(rootItem, MenuTarget(rootItem.getUrl() ?: ""), location)
    }

    class StackFactory(private val createStack: (Boolean, String) -> ContentStack) {
        fun create(expectsMenus: Boolean, tabId: String): ContentStack = createStack(expectsMenus, tabId)
    }
}
