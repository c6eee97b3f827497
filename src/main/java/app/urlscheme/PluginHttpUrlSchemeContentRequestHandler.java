/*
 * Routes embedded http and https requests to an inner handler that is built on first use from this
 * object's coroutine scope, init function and plugin request function. handle rebuilds the
 * request's URL data from its original URL using the providers in KgoUrlConfig, copies the request
 * with the result, and lets the inner handler decide. Those providers must be set before any
 * request arrives, or handle throws. Checked exceptions leave through sneakyThrow without being
 * declared or wrapped.
 */
package app.urlscheme;

import kotlin.Unit;

import app.content.ContentRequest;

import app.handler.ContentRequestHandler;

import app.renvitro.RenviTroCreator;

import app.result.ContentRequestResult;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import app.config.KgoUrlConfig;

public final class PluginHttpUrlSchemeContentRequestHandler implements ContentRequestHandler {
    public final CoroutineScope coroutineScope;
    public final Function1<kotlin.coroutines.Continuation<? super androidx.appcompat.app.AppCompatActivity>, Object> ensureInitialized;
    /**
     * kotlin.lazy with no mode is synchronized, so concurrent first requests still build only one
     * inner handler.
     */
    public final kotlin.Lazy lazyHandler;
    public final kotlin.jvm.functions.Function2<ContentRequest, kotlin.coroutines.Continuation<? super Unit>, Object> requestNativeContentFromPlugin;

    static {
        StringsKt.take("PluginHttpUrlSchemeContentRequestHandler", 23);
    }

    /**
     * All fields are set before lazyHandler is made, because PluginHandlerInitializer reads them from
     * this object when it builds the inner handler.
     */
    public PluginHttpUrlSchemeContentRequestHandler(
            final CoroutineScope coroutineScope,
            final InitializeFunctionRef ensureInitialized,
            final kotlin.jvm.functions.Function2 requestNativeContentFromPlugin
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestNativeContentFromPlugin, "requestNativeContentFromPlugin");
        this.coroutineScope = coroutineScope;
        this.ensureInitialized = ensureInitialized;
        this.requestNativeContentFromPlugin = requestNativeContentFromPlugin;
        this.lazyHandler = kotlin.LazyKt.lazy(new PluginHandlerInitializer(this));
    }

    /**
     * Rebuilds the request's URL from its original form with a new RenviTroCreator and forwards it
     * to the inner handler. If that handler declines, Unhandled carries the untouched request.
     * Throws when the app URL or base URL provider is unset.
     */
    @Override
    public final ContentRequestResult handle(final ContentRequest contentRequest) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
            // A null original URL leaves creator null, and checkNotNull below then throws a
            // NullPointerException that propagates out of handle.
            final String originalUrl = contentRequest.renviTro.getOriginalUrl();
            final kotlin.jvm.functions.Function0 appUrlProvider = KgoUrlConfig.getAppUrl;
            if (appUrlProvider != null) {
                final kotlin.jvm.functions.Function0 baseUrlProvider = KgoUrlConfig.getBaseUrl;
                if (baseUrlProvider != null) {
                    final RenviTroCreator creator;
                    if (originalUrl == null) {
                        creator = null;
                    } else {
                        if (appUrlProvider == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("getAppUrl");
                            throw null;
                        }
                        if (baseUrlProvider == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("getBaseUrl");
                            throw null;
                        }
                        final kotlin.jvm.functions.Function0 applicationIdProvider = KgoUrlConfig.getApplicationId;
                        if (applicationIdProvider == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                            throw null;
                        }
                        creator = new RenviTroCreator(originalUrl, appUrlProvider, baseUrlProvider, applicationIdProvider);
                    }
                    // Reached with a non-null creator only when an original URL exists; a null one
                    // throws here.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(creator);
                    final ContentRequest updated = ContentRequest.copy(contentRequest, creator, null, null, null, 126);
                    final kotlin.Lazy lazyHandler = this.lazyHandler;
                    // getValue builds the inner handler on the first call and returns the same
                    // instance afterwards, so canHandle and handle here reach one object, and both
                    // see the rebuilt copy rather than the caller's request.
                    return ((ContentRequestHandler) lazyHandler.getValue()).canHandle(updated)
                            ? ((ContentRequestHandler) lazyHandler.getValue()).handle(updated)
                            : new ContentRequestResult.Unhandled(contentRequest);
                }
            }
            // Reached only when getAppUrl or getBaseUrl is null; a null getApplicationId throws a
            // different error above.
            throw new Exception("RenviTroCreator.init() must be called before calling create()");
        } catch (Throwable thrown) {
            // Every throwable, including the NullPointerException for a null URL and the
            // configuration Exception, is rethrown as it is rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean canHandle(final ContentRequest contentRequest) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        boolean matchesScheme;
        // The scheme test and the embedded flag must both hold;
        // WebContentHttpUrlSchemeContentRequestHandler takes the non-embedded http and https
        // requests, so the two split such requests between them.
        if (hasScheme(contentRequest, "http", "https") && contentRequest.renviTro.isEmbedded()) {
            matchesScheme = true;
        }
        else {
            matchesScheme = false;
        }
        timber.log.Timber.d("canHandleContentRequest: " + matchesScheme);
        return matchesScheme;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing at runtime, so the original throwable leaves
        // unchanged; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
