/*
 * Acts as the single entry point for login-related URL requests. It holds, behind a Lazy, the
 * composite of login handlers that LoginRequestHandlersFactory builds, and it delegates canHandle
 * and handle to that composite. Every constructor argument goes only to that factory, so no
 * handler exists until canHandle sees a URL-type item or handle is called.
 */
package app.renvitro.login;

import android.content.Context;

import app.content.ContentRequest;

import app.handler.ContentRequestHandler;

import app.result.ContentRequestResult;

import app.login.LoginParamsHandler;

import app.renvitro.handler.LoginUrlRequester;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;

public final class LoginContentRequestHandler implements ContentRequestHandler {

    /**
     * Typed as a raw Lazy, so each use casts its value to ContentRequestHandler.
     */
    public final Lazy lazyRequestHandler;

    public LoginContentRequestHandler(
        Context context,
        Function0<? extends ContentRequestHandler> createWebContentHandler,
        LoginUrlRequester loginUrlRequester,
        CoroutineScope coroutineScope,
        Flow<Integer> topNavigationBarBackgroundColor,
        ExternalLoginPresenter presenter,
        LoginParamsHandler loginParamsHandler
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(createWebContentHandler, "createWebContentHttpUrlSchemeContentRequestHandler");
        Intrinsics.checkNotNullParameter(loginParamsHandler, "loginParamsHandler");
        Intrinsics.checkNotNullParameter(topNavigationBarBackgroundColor, "topNavigationBarThemeBackgroundColor");

        // LazyKt.lazy with only an initializer is synchronized, so concurrent first calls still
        // build a single composite.
        lazyRequestHandler = LazyKt.lazy(new LoginRequestHandlersFactory(context, createWebContentHandler, loginUrlRequester, coroutineScope, topNavigationBarBackgroundColor, presenter, loginParamsHandler));
    }

    @Override
    public final ContentRequestResult handle(ContentRequest contentRequest) {
        // handle does not repeat the isRenviTro test. It builds the composite if needed and passes
        // the request straight through.
        return ((ContentRequestHandler) lazyRequestHandler.getValue()).handle(contentRequest);
    }

    @Override
    public final boolean canHandle(ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");

        // isRenviTro runs first, so items that are not URLs never force the composite and its
        // handlers to be built.
        return contentRequest.contentItem.isRenviTro()
            && ((ContentRequestHandler) lazyRequestHandler.getValue()).canHandle(contentRequest);
    }
}
