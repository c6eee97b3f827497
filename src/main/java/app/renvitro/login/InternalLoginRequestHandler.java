/*
 * Serves URL-type login requests whose _kgologin_action marks them as internal by passing them on
 * to the web content handler. canHandle asks that handler first and then checks the item. handle
 * resolves a login URL from the item and the holder's login action, wraps it with the KgoUrlConfig
 * suppliers and forwards a copied request. KgoUrlConfig must have its app URL and base URL
 * suppliers set before handle runs.
 */
package app.renvitro.login;

import app.content.ContentRequest;
import app.content.RequestHolder;

import app.handler.ContentRequestHandler;

import app.result.ContentRequestResult;

import app.renvitro.ContentItem;
import app.renvitro.ContentRequestProperties;
import app.renvitro.RenviTroCreator;

import app.renvitro.util.KgoLoginUtils;

import menu.MenuTarget;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.config.KgoUrlConfig;

/**
 * Rewrites internal login-action URLs into a RenviTroCreator and delegates to the web content
 * handler. That handler is built lazily on first use.
 */
public final class InternalLoginRequestHandler implements ContentRequestHandler {

    /**
     * LazyKt.lazy builds the handler on the first getValue and returns the same instance after
     * that.
     */
    public final Lazy lazyRequestHandler;

    static {
        // log tag
        kotlin.text.StringsKt.take("InternalLoginRenviTroContentRequestHandler", 23);
    }

    public InternalLoginRequestHandler(Function0<? extends ContentRequestHandler> createWebContentHandler) {
        Intrinsics.checkNotNullParameter(createWebContentHandler, "createWebContentHttpUrlSchemeContentRequestHandler");

        lazyRequestHandler = LazyKt.lazy(new InternalLoginHandlerProvider(createWebContentHandler));
    }

    @Override
    public final ContentRequestResult handle(ContentRequest contentRequest) {
        ContentRequestHandler requestHandler = (ContentRequestHandler) lazyRequestHandler.getValue();

        RequestHolder requestHolder = contentRequest.requestHolder;
        ContentRequestProperties renviTroItem = requestHolder != null ? requestHolder.getHandler() : null;

        ContentItem contentItem = contentRequest.contentItem;
        // With no request holder the login action is null, and resolveLoginUrl works from the item
        // alone.
        String resolveLoginUrl = KgoLoginUtils.resolveLoginUrl(contentItem, renviTroItem != null ? renviTroItem.getLoginAction() : null);

        Function0<String> baseUrl = KgoUrlConfig.getAppUrl;

        if (baseUrl != null) {
            Function0<String> baseClientKey = KgoUrlConfig.getBaseUrl;

            if (baseClientKey != null) {
                RenviTroCreator renviTroCreator = null;

                // A null resolved URL leaves the creator null, so the request keeps its own item
                // and menu target name.
                if (resolveLoginUrl != null) {
                    Function0<String> applicationId = KgoUrlConfig.getApplicationId;

                    if (applicationId != null) {
                        renviTroCreator = new RenviTroCreator(resolveLoginUrl, baseUrl, baseClientKey, applicationId);
                    } else {
                        // The URL resolved but no application-id supplier is set: this throws
                        // UninitializedPropertyAccessException, and the throw null after it is
                        // never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                        throw null;
                    }
                }

                // The target name comes from the creator when it has one; otherwise the request's
                // current name is kept.
                String menuTargetName = renviTroCreator != null ? renviTroCreator.getName() : null;
                if (menuTargetName == null) {
                    menuTargetName = contentRequest.menuTarget.name;
                }

                // The copy swaps in the creator as the content item and puts the chosen name into
                // the menu target; the web handler's result is returned unchanged.
                return requestHandler.handle(ContentRequest.copy(
                    contentRequest,
                    renviTroCreator != null ? renviTroCreator : contentRequest.contentItem,
                    MenuTarget.copy(contentRequest.menuTarget, menuTargetName, null, null, null, 30),
                    null,
                    null,
                    124));
            }
        }
        // Reached when either the app URL supplier or the base URL supplier is null.
        throw throwUnchecked(new Exception("RenviTroCreator.init() must be called before calling create()"));
    }

    @Override
    public final boolean canHandle(ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");

        ContentItem contentItem;

        boolean canHandleContentRequest;

        // The delegate's canHandle runs first, so even a non-URL item forces the web handler to be
        // built.
        if (((ContentRequestHandler) lazyRequestHandler.getValue()).canHandle(contentRequest)
            && (contentItem = contentRequest.contentItem).isRenviTro()
            // must have an action
            && contentItem.hasParam("_kgologin_action")
            // must be an "internal" login request
            && KgoLoginUtils.isInternalLogin(contentItem)) {
            canHandleContentRequest = true;
        } else {
            canHandleContentRequest = false;
        }

        timber.log.Timber.d("canHandleContentRequest: " + canHandleContentRequest);
        return canHandleContentRequest;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, and T is inferred as RuntimeException at the call
        // site, so a checked Exception escapes with no throws clause. The RuntimeException return
        // type lets callers write throw, and the method never returns.
        throw (T) throwable;
    }
}
