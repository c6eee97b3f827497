package app.urlscheme;

import app.renvitro.handler.PluginRenviTroContentRequestHandler;

import l9.m_2;

public final class UrlCreatorInitializer extends m_2 implements k9.a_2 {
    public final PluginHttpUrlSchemeContentRequestHandler handler;

    public UrlCreatorInitializer(final PluginHttpUrlSchemeContentRequestHandler handler) {
        super(0);
        this.handler = handler;
    }

    /**
     * Each call builds a new PluginRenviTroContentRequestHandler that shares the outer handler's
     * scope, init function and plugin request function.
     */
    @Override
    public final Object c() {
        final PluginHttpUrlSchemeContentRequestHandler handler = this.handler;
        return new PluginRenviTroContentRequestHandler(handler.coroutineScope, handler.ensureInitialized,
                handler.requestNativeContentFromPlugin);
    }
}
