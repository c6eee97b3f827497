/*
 * Handles non-embedded http and https requests, choosing between letting the load go ahead and
 * intercepting it. Each call first updates the shared KgoWebRequestHandler: intercepted becomes
 * true when isGetRequest was set before this call or the request URL equals its resolvedUrl, and
 * isGetRequest is then cleared. The choice itself depends on the top entry of the content stack,
 * the request's fallback URL and whether the request came from a menu.
 */
package app.urlscheme;


import app.content.ContentRequest;

import app.content.KgoWebRequestHandler;

import content.stack.ContentStack;

import content.stack.ContentStackState;

import app.handler.ContentRequestHandler;

import app.renvitro.ContentRequestProperties;

import app.result.ContentRequestResult;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import kotlin.text.StringsKt;


public final class WebContentHttpUrlSchemeContentRequestHandler implements ContentRequestHandler {
    public final ContentStack contentStack;
    /**
     * The same helper is changed on every handle call, so its flags carry state from one request
     * to the next.
     */
    public final KgoWebRequestHandler javaScriptPostInterceptHelper;

    static {
        StringsKt.take("WebContentHttpUrlSchemeContentRequestHandler", 23);
    }

    public WebContentHttpUrlSchemeContentRequestHandler(
            final ContentStack contentStack,
            final KgoWebRequestHandler kgoWebRequestHandler
    ) {
        Intrinsics.checkNotNullParameter(contentStack, "contentStack");
        Intrinsics.checkNotNullParameter(kgoWebRequestHandler, "javaScriptPostInterceptHelper");
        this.contentStack = contentStack;
        this.javaScriptPostInterceptHelper = kgoWebRequestHandler;
    }

    /**
     * Passthrough only when the top stack entry's URL and the request's fallback URL are both
     * valid, neither carries _renvitro_externalbrowser=1, and the request is not from a menu.
     * Everything else, including an empty stack, gives Intercepted with the flag computed below.
     */
    @Override
    public final ContentRequestResult handle(final ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        final KgoWebRequestHandler javaScriptPostInterceptHelper = this.javaScriptPostInterceptHelper;
        final ContentRequestProperties renviTro = contentRequest.renviTro;
        Intrinsics.checkNotNullParameter(renviTro, "renviTro");
        // Example: isGetRequest false with resolvedUrl equal to the request URL gives true;
        // isGetRequest false with different URLs gives false; isGetRequest true gives true
        // whatever the URLs.
        javaScriptPostInterceptHelper.intercepted = (javaScriptPostInterceptHelper.isGetRequest ||
                Intrinsics.areEqual(renviTro.getUrl(), javaScriptPostInterceptHelper.resolvedUrl));
        // Cleared right after being read, so a set flag affects only the next request handled
        // here.
        javaScriptPostInterceptHelper.isGetRequest = false;
        // A null stack state is treated like a missing top entry, which ends in Intercepted.
        final ContentStackState stackState = this.contentStack.stackState.getValue();
        final app.content.RequestHolder contentStackEntry = stackState != null ? stackState.getContentRequest() : null;
        if (contentStackEntry != null) {
            final ContentRequestProperties currentUrl = contentStackEntry.getHandler();
            if (currentUrl != null && currentUrl.isValid() && !Intrinsics.areEqual(currentUrl.getParameter("_renvitro_externalbrowser"), "1")) {
                final ContentRequestProperties fallbackUrl = contentRequest.fallbackUrl();
                if (fallbackUrl.isValid() && !Intrinsics.areEqual(fallbackUrl.getParameter("_renvitro_externalbrowser"),
                        "1")) {
                    // A request from a menu is intercepted even when both URLs pass the checks.
                    if (contentRequest.menuItemType != ContentRequest.MenuItemType.MENU) {
                        return ContentRequestResult.Passthrough.INSTANCE;
                    }
                }
            }
        }
        // The flag is read back from the helper, so it is the value set at the top of this same
        // call.
        return new ContentRequestResult.Intercepted(contentRequest, javaScriptPostInterceptHelper.intercepted);
    }

    @Override
    public final boolean canHandle(final ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        // The negated embedded test makes this the counterpart of the plugin handler, which takes
        // the embedded http and https requests.
        final boolean matchesScheme =
                hasScheme(contentRequest, "http", "https") && !contentRequest.renviTro.isEmbedded();
        Timber.d("canHandleContentRequest: " + matchesScheme);
        return matchesScheme;
    }
}
