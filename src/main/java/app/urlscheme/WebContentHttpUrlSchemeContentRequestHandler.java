package app.urlscheme;

import androidx.fragment.app.m_2;

import app.content.ContentRequest;

import app.content.KgoWebRequestHandler;

import content.stack.ContentStack;

import app.contentstack.ContentStackEntry;

import app.handler.ContentRequestHandler;

import app.renvitro.ContentRequestProperties;

import app.result.ContentRequestResult;

import l9.l_2;

import pd.a_2;

import r9.p_2;

import t9.i0_2;

public final class WebContentHttpUrlSchemeContentRequestHandler implements ContentRequestHandler {
    public final ContentStack contentStack;
    public final KgoWebRequestHandler javaScriptPostInterceptHelper;

    static {
        p_2.H0(23, "WebContentHttpUrlSchemeContentRequestHandler");
    }

    public WebContentHttpUrlSchemeContentRequestHandler(
            final ContentStack contentStack,
            final KgoWebRequestHandler kgoWebRequestHandler
    ) {
        l_2.e(contentStack, "contentStack");
        l_2.e(kgoWebRequestHandler, "javaScriptPostInterceptHelper");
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
        i0_2.j(this, contentRequest);
        final KgoWebRequestHandler javaScriptPostInterceptHelper = this.javaScriptPostInterceptHelper;
        final ContentRequestProperties renviTro = contentRequest.renviTro;
        l_2.e(renviTro, "renviTro");
        // The flag is true for a pending GET or when the URL equals the resolved URL. The GET mark
        // is then cleared, so it applies to one request only.
        javaScriptPostInterceptHelper.intercepted = (javaScriptPostInterceptHelper.isGetRequest ||
                l_2.a(renviTro.getUrl(), javaScriptPostInterceptHelper.resolvedUrl));
        javaScriptPostInterceptHelper.isGetRequest = false;
        final ContentStackEntry contentStackEntry = (ContentStackEntry) this.contentStack.stackState
                .getValue();
        if (contentStackEntry != null) {
            final ContentRequestProperties currentUrl = contentStackEntry.source.currentUrl();
            if (currentUrl.isValid() && !l_2.a(currentUrl.getParameter("_renvitro_externalbrowser"), "1")) {
                final ContentRequestProperties fallbackUrl = contentRequest.fallbackUrl();
                if (fallbackUrl.isValid() && !l_2.a(fallbackUrl.getParameter("_renvitro_externalbrowser"),
                        "1")) {
                    if (contentRequest.menuItemType != ContentRequest.MenuItemType.MENU) {
                        return ContentRequestResult.Passthrough.INSTANCE;
                    }
                }
            }
        }
        return new ContentRequestResult.Intercepted(contentRequest, javaScriptPostInterceptHelper.intercepted);
    }

    @Override
    public final boolean canHandle(final ContentRequest contentRequest) {
        l_2.e(contentRequest, "contentRequest");
        // The complement of PluginHttpUrlSchemeContentRequestHandler: http or https with a URL
        // that is not embedded.
        final boolean matchesScheme =
                a9.d_2.i(this, contentRequest, "http", "https") && !contentRequest.renviTro.isEmbedded();
        a_2.a_5.a(m_2.b("canHandleContentRequest: ", matchesScheme));
        return matchesScheme;
    }
}
