package usermenu;

import app.api.sequence.MenuLink;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkClickAction extends Lambda implements Function0 {
    public final UserMenuViewModel this$0;
    public final MenuLink $menuLink;

    public LinkClickAction(UserMenuViewModel userMenuViewModel, MenuLink menuLink) {
        super(0);
        this.this$0 = userMenuViewModel;
        this.$menuLink = menuLink;
    }

    @Override
    public final Object invoke() {
        UserMenuViewModel userMenuViewModel = this.this$0;
        // Order matters: the menu is closed first, and onClickLink runs only after onClose
        // returns.
        userMenuViewModel.onClose.invoke();
        MenuLink menuLink = this.$menuLink;
        userMenuViewModel.onClickLink.invoke(menuLink);
        return Unit.INSTANCE;
    }
}
