/*
 * Accepts URL-type content items whose URL starts with AuthConstants.PLAIN_URL_NO_TABS and turns
 * them straight into a LoginParams request for the LoginParamsHandler. canHandle does the prefix
 * test and logs its answer. handle does no test of its own, so it relies on being called only
 * after canHandle returned true.
 */
package app.renvitro.login;

import tordelor.auth.AuthConstants;

import app.content.ContentRequest;
import app.content.RequestHolder;

import app.handler.ContentRequestHandler;

import app.result.ContentRequestResult;

import app.renvitro.ContentItem;
import app.renvitro.ContentRequestProperties;

import app.login.LoginParamsHandler;
import login.LoginParams;

import kotlin.jvm.internal.Intrinsics;

public final class AppPackageSchemeLoginRequestHandler implements ContentRequestHandler {

    public final LoginParamsHandler loginParamsHandler;

    static {
        // log tag
        kotlin.text.StringsKt.take("AppPackageSchemeLoginRenviTroContentRequestHandler", 23);
    }

    public AppPackageSchemeLoginRequestHandler(
        LoginParamsHandler loginParamsHandler
    ) {
        Intrinsics.checkNotNullParameter(loginParamsHandler, "loginParamsHandler");

        this.loginParamsHandler = loginParamsHandler;
    }

    @Override
    public final ContentRequestResult handle(ContentRequest contentRequest) {
        RequestHolder requestHolder = contentRequest.requestHolder;
        // A request without a holder yields a null second item, which LoginParams.Companion.create
        // receives as is.
        ContentItem renviTroItem = requestHolder != null ? requestHolder.getHandler() : null;

        ContentItem renviTro = contentRequest.contentItem;
        // Fails fast when the request carries no content item, before any login parameters are
        // built.
        Intrinsics.checkNotNullParameter(renviTro, "renviTro");

        LoginParams loginRequest = LoginParams.Companion.create(
            renviTro, renviTroItem);
        loginParamsHandler.handle(loginRequest);

        // Reports Handled once the params are passed on, whatever the LoginParamsHandler then does
        // with them.
        return ContentRequestResult.Handled.INSTANCE;
    }

    @Override
    public final boolean canHandle(ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");

        ContentRequestProperties renviTroItem = contentRequest.contentItem;

        boolean canHandleContentRequest;

        if (renviTroItem.isRenviTro()) {
            String renviTro = renviTroItem.getUrl();

            if (renviTro != null) {
                String plainUrlNoTabs = AuthConstants.PLAIN_URL_NO_TABS;
                Intrinsics.checkNotNullExpressionValue(plainUrlNoTabs, "PLAIN_URL_NO_TABS");

                // The third argument false makes the comparison case-sensitive, so a URL whose
                // prefix differs only in letter case is rejected.
                canHandleContentRequest = kotlin.text.StringsKt.startsWith(renviTro, plainUrlNoTabs, false);
            } else {
                // A URL-type item with a null URL is refused rather than tested against the
                // prefix.
                canHandleContentRequest = false;
            }
        } else {
            canHandleContentRequest = false;
        }

        timber.log.Timber.d("canHandleContentRequest: " + canHandleContentRequest);
        return canHandleContentRequest;
    }
}
