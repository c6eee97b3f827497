package app.handler

import app.content.ContentRequest
import app.result.ContentRequestResult

/**
 * Decides what a content request does. [canHandle] says whether this handler takes the request;
 * [handle] is called only after it said yes.
 */
interface ContentRequestHandler {
    fun canHandle(contentRequest: ContentRequest): Boolean

    fun handle(contentRequest: ContentRequest): ContentRequestResult

    /** True when the request's URL scheme is one of [schemes] (case-insensitive). */
    fun hasScheme(contentRequest: ContentRequest, vararg schemes: String): Boolean {
        val scheme = contentRequest.renviTro.getScheme() ?: return false
        return schemes.any { it.equals(scheme, ignoreCase = true) }
    }
}
