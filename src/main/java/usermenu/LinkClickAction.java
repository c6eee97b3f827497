/*
 * Click action for one menu link: it calls the menu's close callback, then passes its MenuLink to
 * onClickLink, both taken from the UserMenuViewModel it was built with.
 */
package usermenu;

import app.api.sequence.MenuLink;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkClickAction extends Lambda implements Function0 {
    public final UserMenuViewModel viewModel;
    public final MenuLink menuLink;

    public LinkClickAction(UserMenuViewModel viewModel, MenuLink menuLink) {
        super(0);
        this.viewModel = viewModel;
        this.menuLink = menuLink;
    }

    @Override
    public final Object invoke() {
        UserMenuViewModel userMenuViewModel = this.viewModel;
        // If onClose throws, onClickLink is not called for this click.
        userMenuViewModel.onClose.invoke();
        MenuLink menuLink = this.menuLink;
        userMenuViewModel.onClickLink.invoke(menuLink);
        return Unit.INSTANCE;
    }
}
