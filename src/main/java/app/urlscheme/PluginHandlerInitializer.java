package app.urlscheme;

import app.renvitro.handler.PluginRenviTroContentRequestHandler;

import kotlin.jvm.internal.Lambda;

public final class PluginHandlerInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
    public final PluginHttpUrlSchemeContentRequestHandler handler;

    public PluginHandlerInitializer(final PluginHttpUrlSchemeContentRequestHandler handler) {
        super(0);
        this.handler = handler;
    }

    /**
     * Each call builds a new PluginRenviTroContentRequestHandler that shares the outer handler's
     * scope, init function and plugin request function.
     */
    @Override
    public final Object invoke() {
        final PluginHttpUrlSchemeContentRequestHandler handler = this.handler;
        return new PluginRenviTroContentRequestHandler(handler.coroutineScope, handler.ensureInitialized,
                handler.requestNativeContentFromPlugin);
    }
}
