/*
 * Resolves a menu link into a content request. createItem feeds the link URL, with the app-URL,
 * base-URL and application-id suppliers from KgoUrlConfig, to RenviTroCreator. It wraps the
 * resolved URL in a MenuTarget and a MENU-type ContentRequest and passes that request to the
 * callback. Errors from the config checks or from resolving propagate unchanged through rethrow.
 */
package usermenu;

import app.api.sequence.MenuLink;

import app.content.ContentRequest;

import app.dependencies.ForwardingInvoker;
import dependencies.LinkClickInvoker;
import dependencies.MenuItemClickInvoker;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import menu.MenuTarget;

import app.config.KgoUrlConfig;
import app.renvitro.RenviTroCreator;

/**
 * Holds three click callbacks and two fixed key sets. createItem is static and uses none of
 * them.
 */
public final class UserMenuLinkCreator {
    public final Function1<ContentRequest, Unit> onMenuItemClick;
    public final Function1<ContentRequest, Unit> onLinkClick;
    public final Function1<ContentRequest, Unit> onActionClick;
    public final Set<String> settingsKeys;
    public final Set<String> loginKeys;

    public UserMenuLinkCreator(MenuItemClickInvoker onMenuItemClick, LinkClickInvoker onLinkClick, ForwardingInvoker onActionClick) {
        // Each invoker is cast to Function1, so it must implement that interface or construction
        // fails with ClassCastException.
        this.onMenuItemClick = (Function1<ContentRequest, Unit>) (Function1) onMenuItemClick;
        this.onLinkClick = (Function1<ContentRequest, Unit>) (Function1) onLinkClick;
        this.onActionClick = (Function1<ContentRequest, Unit>) (Function1) onActionClick;
        this.settingsKeys = kotlin.collections.SetsKt.setOf(new String[]{"__tordelor_selector_sitegroup", "__tordelor_selector_site", "__tordelor_settings"});
        this.loginKeys = kotlin.collections.SetsKt.setOf(new String[]{"_tordelor_login_login", "_tordelor_login_logout"});
    }

    // Builds a menu request for the link's URL and hands it to the callback when the URL resolves.
    public static void createItem(MenuLink link, Function1 callback) {
        try {
            String linkUrl = link.linkUrl;
            ContentRequest request = null;
            RenviTroCreator creator;
            // A null link URL skips resolution entirely, so no request is built and the callback
            // is never called.
            if (linkUrl != null) {
                Function0 getAppUrl = KgoUrlConfig.getAppUrl;
                Function0 getBaseUrl;
                // All three config suppliers must be set first. A missing app or base URL supplier
                // throws a plain Exception, and a missing application-id supplier throws
                // UninitializedPropertyAccessException.
                if (getAppUrl == null || (getBaseUrl = KgoUrlConfig.getBaseUrl) == null) {
                    throw new Exception("KgoUrlCreator.init() must be called before calling create()");
                }
                Function0 getApplicationId = KgoUrlConfig.getApplicationId;
                if (getApplicationId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                    throw null;
                }
                creator = new RenviTroCreator(linkUrl, getAppUrl, getBaseUrl, getApplicationId);
            } else {
                creator = null;
            }
            if (creator != null) {
                String url = creator.getUrl();
                // getUrl may return null, which also leaves the request null and skips the
                // callback.
                if (url != null) {
                    MenuTarget menuTarget = new MenuTarget(url, null, null, false, 30);
                    ContentRequest.MenuItemType type = ContentRequest.MenuItemType.MENU;
                    request = new ContentRequest(creator, menuTarget, null, null, type, 92);
                }
            }
            if (request != null) {
                callback.invoke(request);
            }
        } catch (Throwable throwable) {
            // rethrow returns RuntimeException only so the compiler treats this line as
            // terminating. In fact it throws the caught throwable itself, checked or not.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the original throwable
        // escapes without being wrapped or declared.
        throw (T) thrown;
    }
}
