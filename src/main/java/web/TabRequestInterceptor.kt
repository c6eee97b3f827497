package web

import app.content.KgoWebRequestHandler

/**
 * The JavaScript interface a tab's web view gets ("interception"): the page's reports go to the
 * tab's intercept helper [contentHost].
 */
class TabRequestInterceptor(
    @JvmField val contentHost: KgoWebRequestHandler,
) : RequestInterceptor(contentHost)
