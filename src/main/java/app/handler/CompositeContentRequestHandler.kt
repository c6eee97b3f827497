package app.handler

import app.content.ContentRequest
import app.result.ContentRequestResult
import app.result.UnhandledReason

/**
 * A chain of handlers: it can handle what any of them can, and hands a request to the first one
 * (in list order) that can. With none, the result is [ContentRequestResult.Unhandled].
 */
open class CompositeContentRequestHandler(
    @JvmField val handlers: List<ContentRequestHandler>,
) : ContentRequestHandler {

    override fun canHandle(contentRequest: ContentRequest): Boolean =
        handlers.any { it.canHandle(contentRequest) }

    override fun handle(contentRequest: ContentRequest): ContentRequestResult {
        val handler = handlers.firstOrNull { it.canHandle(contentRequest) }
            ?: return ContentRequestResult.Unhandled(contentRequest, UnhandledReason.Unspecified)
        return handler.handle(contentRequest)
    }
}
