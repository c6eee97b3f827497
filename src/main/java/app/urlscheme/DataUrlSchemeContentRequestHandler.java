/*
 * Claims only requests whose scheme is data and answers every one with Passthrough, doing no work
 * on them itself; canHandle logs its decision at debug level through Timber before returning it.
 */
package app.urlscheme;


import app.content.ContentRequest;

import app.handler.ContentRequestHandler;

import app.result.ContentRequestResult;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import kotlin.text.StringsKt;


public final class DataUrlSchemeContentRequestHandler implements ContentRequestHandler {
    static {
        StringsKt.take("DataUrlSchemeContentRequestHandler", 23);
    }

    public DataUrlSchemeContentRequestHandler() {
    }

    @Override
    public final ContentRequestResult handle(final ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        // The request is not read here, so every request that reaches handle gets the same
        // Passthrough result whatever its URL.
        return ContentRequestResult.Passthrough.INSTANCE;
    }

    @Override
    public final boolean canHandle(final ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        boolean matchesScheme = hasScheme(contentRequest, "data");
        Timber.d("canHandleContentRequest: " + matchesScheme);
        return matchesScheme;
    }
}
