/*
 * Holds the views of one user-menu link row, which the caller has already found. Nothing is
 * inflated or looked up here, and getRoot returns only rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of user_menu_section_link_view_model: one link row of the user menu.
 */
public final class UserMenuSectionLinkViewModelBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout navMenuTextContainer;
    public final TextView navmenuItemSubtitle;
    public final TextView navmenuItemTitle;
    public final LinearLayout userMenuSectionLinkContainer;
    public final View userMenuSectionLinkHeadingSpace;
    public final ImageView userMenuSectionLinkIcon;

    /**
     * Each argument is stored exactly as given, with no null checks, so a null view passed in
     * stays null in its field.
     */
    public UserMenuSectionLinkViewModelBinding(LinearLayout rootView, LinearLayout navMenuTextContainer,
            TextView navmenuItemSubtitle, TextView navmenuItemTitle, LinearLayout userMenuSectionLinkContainer,
            View userMenuSectionLinkHeadingSpace, ImageView userMenuSectionLinkIcon) {
        this.rootView = rootView;
        this.navMenuTextContainer = navMenuTextContainer;
        this.navmenuItemSubtitle = navmenuItemSubtitle;
        this.navmenuItemTitle = navmenuItemTitle;
        this.userMenuSectionLinkContainer = userMenuSectionLinkContainer;
        this.userMenuSectionLinkHeadingSpace = userMenuSectionLinkHeadingSpace;
        this.userMenuSectionLinkIcon = userMenuSectionLinkIcon;
    }

    /**
     * userMenuSectionLinkContainer is a separate field, so getRoot returns rootView even when the
     * two refer to different layouts.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
