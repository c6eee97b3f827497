package app.urlscheme;

import a9.m_2;

import app.content.ContentRequest;

import app.handler.ContentRequestHandler;

import app.renvitro.RenviTroCreator;

import app.result.ContentRequestResult;

import k9.l_2;

import r9.p_2;

import t9.f0_2;

import t9.i0_2;

public final class PluginHttpUrlSchemeContentRequestHandler implements ContentRequestHandler {
    public final f0_2 coroutineScope;
    public final l_2<d9.d_2<? super f.f_2>, Object> ensureInitialized;
    public final a9.j_2 lazyHandler;
    public final k9.p_2<ContentRequest, d9.d_2<? super m_2>, Object> requestNativeContentFromPlugin;

    static {
        p_2.H0(23, "PluginHttpUrlSchemeContentRequestHandler");
    }

    /**
     * All fields are set before lazyHandler is made, because UrlCreatorInitializer reads them from
     * this object when it builds the inner handler.
     */
    public PluginHttpUrlSchemeContentRequestHandler(
            final f0_2 coroutineScope,
            final InitializeFunctionRef ensureInitialized,
            final k9.p_2 requestNativeContentFromPlugin
    ) {
        l9.l_2.e(coroutineScope, "coroutineScope");
        l9.l_2.e(requestNativeContentFromPlugin, "requestNativeContentFromPlugin");
        this.coroutineScope = coroutineScope;
        this.ensureInitialized = ensureInitialized;
        this.requestNativeContentFromPlugin = requestNativeContentFromPlugin;
        this.lazyHandler = a9.d_2.t(new UrlCreatorInitializer(this));
    }

    /**
     * Rebuilds the request's URL from its original form with a new RenviTroCreator and forwards it
     * to the inner handler. If that handler declines, Unhandled carries the untouched request.
     * Throws when the app URL or base URL provider is unset.
     */
    @Override
    public final ContentRequestResult handle(final ContentRequest contentRequest) {
        try {
            i0_2.j(this, contentRequest);
            final String originalUrl = contentRequest.renviTro.getOriginalUrl();
            final k9.a_2 appUrlProvider = i0_2.d;
            if (appUrlProvider != null) {
                final k9.a_2 baseUrlProvider = i0_2.e;
                if (baseUrlProvider != null) {
                    final RenviTroCreator create;
                    // A null original URL yields no creator here.
                    if (originalUrl == null) {
                        create = null;
                    } else {
                        if (appUrlProvider == null) {
                            l9.l_2.i("getAppUrl");
                            throw null;
                        }
                        if (baseUrlProvider == null) {
                            l9.l_2.i("getBaseUrl");
                            throw null;
                        }
                        final k9.a_2 applicationIdProvider = i0_2.f;
                        if (applicationIdProvider == null) {
                            l9.l_2.i("getApplicationId");
                            throw null;
                        }
                        create = new RenviTroCreator(originalUrl, appUrlProvider, baseUrlProvider, applicationIdProvider);
                    }
                    l9.l_2.b(create);
                    // Only this copy carries the rebuilt URL; the Unhandled result below returns
                    // the request as it came in.
                    final ContentRequest updated = ContentRequest.copy(contentRequest, create, null, null, null, 126);
                    final a9.j_2 lazyHandler = this.lazyHandler;
                    return ((ContentRequestHandler) lazyHandler.getValue()).canHandle(updated)
                            ? ((ContentRequestHandler) lazyHandler.getValue()).handle(updated)
                            : new ContentRequestResult.Unhandled(contentRequest);
                }
            }
            // Reached only when the app URL or base URL provider is unset.
            throw new Exception("RenviTroCreator.init() must be called before calling create()");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes http and https only for embedded URLs. WebContentHttpUrlSchemeContentRequestHandler
     * takes only non-embedded ones, so the two never both accept the same request.
     */
    @Override
    public final boolean canHandle(final ContentRequest contentRequest) {
        l9.l_2.e(contentRequest, "contentRequest");
        boolean b;
        if (a9.d_2.i(this, contentRequest, "http", "https") && contentRequest.renviTro.isEmbedded()) {
            b = true;
        }
        else {
            b = false;
        }
        pd.a_2.a_5.a(androidx.fragment.app.m_2.b("canHandleContentRequest: ", b));
        return b;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
