package app.renvitro.login;

import android.content.Context;

import app.content.ContentRequest;

import app.content.handler.ContentRequestHandler;

import app.content.result.ContentRequestReason;
import app.content.result.ContentRequestResult;

import app.renvitro.ContentItem;

import app.renvitro.util.KgoLoginUtils;

import kotlin.jvm.internal.Intrinsics;

import t9.s1_2;

import w9.f_2;

/**
 * Starts an external login coroutine for login-action URLs that are not internal logins. Only one
 * such login is started per presenter while the flag is set.
 */
public final class ExternalLoginRequestHandler implements ContentRequestHandler {

    public final Context context;
    public final ExternalLoginPresenter presenter;
    public final f_2<Integer> topNavigationBarBackgroundColor;

    static {
        // log tag
        r9.p_2.H0(23, "ExternalLoginRenviTroContentRequestHandler");
    }

    public ExternalLoginRequestHandler(
        ExternalLoginPresenter presenter,
        Context context,
        f_2<Integer> topNavigationBarBackgroundColor
    ) {
        Intrinsics.e(presenter, "externalLoginContentPresenter");
        Intrinsics.e(context, "context");
        Intrinsics.e(topNavigationBarBackgroundColor, "topNavigationBarThemeBackgroundColor");

        this.presenter = presenter;
        this.context = context;
        this.topNavigationBarBackgroundColor = topNavigationBarBackgroundColor;
    }

    @Override
    public final ContentRequestResult handle(ContentRequest contentRequest) {
        ContentItem loginRenviTro = contentRequest.contentItem;

        // Locking on the presenter makes the read and the set of loginInProgress one step. Without
        // it, two concurrent requests could both see false and both start a login.
        synchronized (presenter) {
            Intrinsics.e(loginRenviTro, "loginRenviTro");
            Intrinsics.e(context, "context");
            Intrinsics.e(topNavigationBarBackgroundColor, "topNavigationBarThemeBackgroundColor");

            // only one external login is started at a time
            if (!presenter.loginInProgress) {
                presenter.loginInProgress = true;
                // The flag stays true after launch until one of the presenter's collectors clears
                // it.
                s1_2.b(presenter.coroutineScope, null, null,
                    new ExternalLoginCoroutine(presenter, loginRenviTro, context, topNavigationBarBackgroundColor, null), 3);
                return ContentRequestResult.Handled.INSTANCE;
            }
        }

        // A request arriving while a login is in progress is returned as Unhandled.
        return new ContentRequestResult.Unhandled(contentRequest, ContentRequestReason.Unspecified.INSTANCE);
    }

    @Override
    public final boolean canHandle(ContentRequest contentRequest) {
        Intrinsics.e(contentRequest, "contentRequest");

        ContentItem contentItem = contentRequest.contentItem;

        // The isInternalLogin test is the inverse of InternalLoginRequestHandler's. A login-action
        // URL is accepted by at most one of the two.
        boolean canHandleContentRequest = contentItem.isRenviTro()
            // must have an action
            && contentItem.hasParam("_kgologin_action")
            // must not be an "internal" login request
            && !KgoLoginUtils.isInternalLogin(contentItem);

        pd.a_2.a_5.a("canHandleContentRequest: " + canHandleContentRequest);
        return canHandleContentRequest;
    }
}
