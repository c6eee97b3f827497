package usermenu;

import androidx.lifecycle.ViewModel;

import style.UserMenuStyle;

/**
 * Heading row model. style may be null, and the binder then keeps the layout's own colors and
 * padding.
 */
public final class UserMenuSectionHeadingViewModel extends ViewModel {
    public final UserMenuStyle style;
    public final String title;

    public UserMenuSectionHeadingViewModel(String title2, UserMenuStyle style2) {
        this.style = style2;
        String requireValue = (String) a9.d_2.h(title2);
        this.title = requireValue;
    }
}
