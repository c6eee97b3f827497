package jc

import app.content.KgoWebRequestHandler
import web.RequestInterceptor

/**
 * The JavaScript interface a tab's web view gets ("interception"): the page's reports go to the
 * tab's intercept helper [contentHost].
 */
class ProgressViewProvider(
    @JvmField val contentHost: KgoWebRequestHandler,
) : RequestInterceptor(contentHost)
