/*
 * Holds a section heading's style and title, storing a null, empty or blank title as null so the
 * binder can hide the heading.
 */
package usermenu;

import androidx.lifecycle.ViewModel;

import style.UserMenuStyle;

public final class UserMenuSectionHeadingViewModel extends ViewModel {
    public final UserMenuStyle style;
    public final String title;

    public UserMenuSectionHeadingViewModel(String title, UserMenuStyle style) {
        this.style = style;
        String nonBlankTitle = title == null || kotlin.text.StringsKt.isBlank(title) ? null : title;
        this.title = nonBlankTitle;
    }
}
