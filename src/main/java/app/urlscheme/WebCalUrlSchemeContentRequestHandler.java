/*
 * Handles webcal requests by rewriting the URL scheme to https and giving the rewritten request to
 * the download launcher, then reporting Handled. The URL data is rebuilt from the raw URL with the
 * KgoUrlConfig providers, which must be set first or handle throws. If the scheme change fails,
 * the rebuilt request keeps its URL unchanged. Errors are rethrown through sneakyThrow without
 * being wrapped.
 */
package app.urlscheme;

import android.net.Uri;


import app.content.ContentRequest;

import app.handler.ContentRequestHandler;

import app.renvitro.ContentRequestProperties;

import app.renvitro.RenviTroCreator;

import app.result.ContentRequestResult;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

import kotlin.text.StringsKt;

import app.config.KgoUrlConfig;

public final class WebCalUrlSchemeContentRequestHandler implements ContentRequestHandler {
    /**
     * Called once for each handled request, with the rewritten request when one could be built.
     */
    public final Function1<ContentRequest, Boolean> launchDownload;

    static {
        StringsKt.take("WebCalUrlSchemeContentRequestHandler", 23);
    }

    public WebCalUrlSchemeContentRequestHandler(LaunchDownloadFunctionRef launchDownload) {
        this.launchDownload = launchDownload;
    }

    @Override
    public final ContentRequestResult handle(final ContentRequest contentRequest) {
        try {
            // Unlike the plugin handler, this starts from the raw URL, and a null raw URL does not
            // fail: creator stays null and the caller's request is passed on unchanged.
            final String rawUrl = contentRequest.renviTro.getRawUrl();
            final kotlin.jvm.functions.Function0 appUrlProvider = KgoUrlConfig.getAppUrl;
            if (appUrlProvider != null) {
                final kotlin.jvm.functions.Function0 baseUrlProvider = KgoUrlConfig.getBaseUrl;
                if (baseUrlProvider != null) {
                    RenviTroCreator creator;
                    if (rawUrl == null) {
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
                        creator = new RenviTroCreator(rawUrl, appUrlProvider, baseUrlProvider, applicationIdProvider);
                    }
                    if (creator != null) {
                        // Switch the scheme to https; keep the URL as it is when that fails.
                        final ContentRequestProperties state = creator.state;
                        // Every failure path (no state, no URI, no builder, or null from withUrl)
                        // passes the same message to the same call and falls back to the creator's
                        // unchanged state.
                        ContentRequestProperties withScheme;
                        if (state != null) {
                            final Uri uri = state.getUri();
                            if (uri != null) {
                                final Uri.Builder builder = uri.buildUpon();
                                if (builder != null) {
                                    final String httpsUrl = builder.scheme("https").build().toString();
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(httpsUrl, "toString(...)");
                                    // withUrl yields the state for the new URL or null; the chosen
                                    // value is written to the creator only after all branches
                                    // below have settled on it.
                                    withScheme = creator.withUrl(httpsUrl);
                                    if (withScheme == null) {
                                        Timber.w(
                                                "RenviTro was not in a valid state before attempting to set scheme");
                                        withScheme = state;
                                    }
                                } else {
                                    Timber.w(
                                            "RenviTro was not in a valid state before attempting to set scheme");
                                    withScheme = state;
                                }
                            } else {
                                Timber.w(
                                        "RenviTro was not in a valid state before attempting to set scheme");
                                withScheme = state;
                            }
                        } else {
                            // With no state at all the fallback is null, so writing it back leaves
                            // state as it was.
                            Timber.w(
                                    "RenviTro was not in a valid state before attempting to set scheme");
                            withScheme = state;
                        }
                        // The creator is changed in place before the copy is made below, so the
                        // copied request gets the creator with the updated state.
                        creator.state = withScheme;
                    } else {
                        creator = null;
                    }
                    final ContentRequest request = creator != null
                            ? ContentRequest.copy(contentRequest, creator, null, null, null, 126)
                            : contentRequest;
                    // The launcher's Boolean result is discarded; Handled is returned even when
                    // the launcher reports false.
                    this.launchDownload.invoke(request);
                    return ContentRequestResult.Handled.INSTANCE;
                }
            }
            // Reached only when getAppUrl or getBaseUrl is null; a null getApplicationId throws a
            // different error above.
            throw new Exception("RenviTroCreator.init() must be called before calling create()");
        } catch (Throwable thrown) {
            // Every throwable, including the configuration Exception above, is rethrown as it is
            // rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean canHandle(final ContentRequest contentRequest) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        final boolean matchesScheme = hasScheme(contentRequest, "webcal");
        Timber.d("canHandleContentRequest: " + matchesScheme);
        return matchesScheme;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast checks nothing at runtime, so the caught throwable is rethrown with its
        // own type.
        throw (T) thrown;
    }
}
