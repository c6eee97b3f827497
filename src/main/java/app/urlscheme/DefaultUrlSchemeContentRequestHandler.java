/*
 * Catch-all handler: canHandle accepts every request, and handle opens the request's URL outside
 * the app through ExternalUrlOpener, using the application context kept at construction, then
 * reports Handled.
 */
package app.urlscheme;

import android.content.Context;

import app.browser.ExternalUrlOpener;

import app.content.ContentRequest;

import app.handler.ContentRequestHandler;

import app.result.ContentRequestResult;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import kotlin.text.StringsKt;

public final class DefaultUrlSchemeContentRequestHandler implements ContentRequestHandler {
    public final Context appContext;

    static {
        StringsKt.take("DefaultUrlSchemeContentRequestHandler", 23);
    }

    public DefaultUrlSchemeContentRequestHandler(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only the application context is kept, so the handler does not hold on to the caller's
        // context, such as an Activity.
        final Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.appContext = applicationContext;
    }

    @Override
    public final ContentRequestResult handle(final ContentRequest contentRequest) {
        ExternalUrlOpener.open(this.appContext, contentRequest.renviTro.getUrl());
        return ContentRequestResult.Handled.INSTANCE;
    }

    @Override
    public final boolean canHandle(final ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        Timber.d("canHandleContentRequest: true");
        // Always true, so this handler matches any request, including ones the scheme-specific
        // handlers here also claim.
        return true;
    }
}
