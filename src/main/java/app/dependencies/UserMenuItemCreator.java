/*
 * Builds a user-menu item for a menu link and picks its click handler from the sets of keys held
 * by the UserMenuLinkCreator receiver.
 */
package app.dependencies;

import java.util.Set;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import app.api.sequence.MenuLink;
import usermenu.UserMenuLinkCreator;

public final class UserMenuItemCreator extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        MenuLink menuLink = (MenuLink) p0;
        Intrinsics.checkNotNullParameter(menuLink, "p0");
        UserMenuLinkCreator userMenuLinkCreator = (UserMenuLinkCreator) receiver;
        // getClass throws NullPointerException if the receiver is null.
        userMenuLinkCreator.getClass();
        Set<String> settingsKeys = userMenuLinkCreator.settingsKeys;
        String id = menuLink.id;
        // settingsKeys is checked first, so an id found in both sets gets onMenuItemClick. An id
        // only in loginKeys gets onLinkClick, and any other id, including an unknown one, gets
        // onActionClick.
        if (CollectionsKt.contains(settingsKeys, id)) {
            UserMenuLinkCreator.createItem(menuLink, userMenuLinkCreator.onMenuItemClick);
        } else if (CollectionsKt.contains(userMenuLinkCreator.loginKeys, id)) {
            UserMenuLinkCreator.createItem(menuLink, userMenuLinkCreator.onLinkClick);
        } else {
            UserMenuLinkCreator.createItem(menuLink, userMenuLinkCreator.onActionClick);
        }
        return Unit.INSTANCE;
    }

    public UserMenuItemCreator(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
