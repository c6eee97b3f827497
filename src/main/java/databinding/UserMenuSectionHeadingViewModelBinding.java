/*
 * Holds the three views of one user menu section heading, all passed to the constructor; getRoot
 * gives the outer FrameLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of user_menu_section_heading_view_model: a section heading of the user menu, its text
 * over a spacer.
 */
public final class UserMenuSectionHeadingViewModelBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final View userMenuSectionHeadingSpacer;
    public final TextView userMenuSectionHeadingText;

    /**
     * The argument order differs from the field order: spacer first, then root, then text.
     */
    public UserMenuSectionHeadingViewModelBinding(View userMenuSectionHeadingSpacer, FrameLayout rootView,
            TextView userMenuSectionHeadingText) {
        this.rootView = rootView;
        this.userMenuSectionHeadingSpacer = userMenuSectionHeadingSpacer;
        this.userMenuSectionHeadingText = userMenuSectionHeadingText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
