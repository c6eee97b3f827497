/*
 * Starts an external login for URL-type items that carry a _kgologin_action parameter and are not
 * internal logins, which is the reverse of the InternalLoginRequestHandler test. handle sets the
 * presenter's loginInProgress flag and launches an ExternalLoginCoroutine in the presenter's
 * scope. The flag stays set until one of the presenter's collectors clears it, and requests
 * arriving in the meantime are returned as unhandled.
 */
package app.renvitro.login;

import android.content.Context;

import app.content.ContentRequest;

import app.handler.ContentRequestHandler;

import app.result.UnhandledReason;
import app.result.ContentRequestResult;

import app.renvitro.ContentItem;

import app.renvitro.util.KgoLoginUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.Flow;

public final class ExternalLoginRequestHandler implements ContentRequestHandler {

    public final Context context;
    public final ExternalLoginPresenter presenter;
    public final Flow<Integer> topNavigationBarBackgroundColor;

    static {
        // log tag
        kotlin.text.StringsKt.take("ExternalLoginRenviTroContentRequestHandler", 23);
    }

    public ExternalLoginRequestHandler(
        ExternalLoginPresenter presenter,
        Context context,
        Flow<Integer> topNavigationBarBackgroundColor
    ) {
        Intrinsics.checkNotNullParameter(presenter, "externalLoginContentPresenter");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(topNavigationBarBackgroundColor, "topNavigationBarThemeBackgroundColor");

        this.presenter = presenter;
        this.context = context;
        this.topNavigationBarBackgroundColor = topNavigationBarBackgroundColor;
    }

    @Override
    public final ContentRequestResult handle(ContentRequest contentRequest) {
        ContentItem loginRenviTro = contentRequest.contentItem;

        // Locking on the presenter makes the read and the set of loginInProgress one step for
        // concurrent handle calls, so two requests cannot both see false and launch two logins.
        synchronized (presenter) {
            Intrinsics.checkNotNullParameter(loginRenviTro, "loginRenviTro");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(topNavigationBarBackgroundColor, "topNavigationBarThemeBackgroundColor");

            // only one external login is started at a time
            if (!presenter.loginInProgress) {
                presenter.loginInProgress = true;
                // launch returns at once; the login runs in the presenter's scope, not in the
                // caller's.
                BuildersKt.launch(presenter.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new ExternalLoginCoroutine(presenter, loginRenviTro, context, topNavigationBarBackgroundColor, null));
                return ContentRequestResult.Handled.INSTANCE;
            }
        }

        // Reached only while another external login is running; the request is handed back
        // unchanged with an unspecified reason.
        return new ContentRequestResult.Unhandled(contentRequest, UnhandledReason.Unspecified.INSTANCE);
    }

    @Override
    public final boolean canHandle(ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");

        ContentItem contentItem = contentRequest.contentItem;

        // For example, an item with _kgologin_action that isInternalLogin accepts is refused here
        // and accepted by InternalLoginRequestHandler instead.
        boolean canHandleContentRequest = contentItem.isRenviTro()
            // must have an action
            && contentItem.hasParam("_kgologin_action")
            // must not be an "internal" login request
            && !KgoLoginUtils.isInternalLogin(contentItem);

        timber.log.Timber.d("canHandleContentRequest: " + canHandleContentRequest);
        return canHandleContentRequest;
    }
}
