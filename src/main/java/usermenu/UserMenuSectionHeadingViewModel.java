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
        String requireValue = title2 == null || kotlin.text.StringsKt.isBlank(title2) ? null : title2;
        this.title = requireValue;
    }
}
