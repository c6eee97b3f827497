/*
 * Holds the views of a drawer section header that were already found elsewhere. It inflates and
 * looks up nothing itself, and getRoot hands back the FrameLayout passed in as rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of navigation_menu_section_header_view_model2: a drawer section's header, a spacer above
 * the section's name.
 */
public final class NavigationMenuSectionHeaderViewModel2Binding implements ViewBinding {
    public final FrameLayout rootView;
    public final View sectionHeaderSpacer;
    public final TextView sectionHeaderName;

    /**
     * The spacer comes first here, although rootView is the first field, so callers must follow
     * this parameter order and not the field order.
     */
    public NavigationMenuSectionHeaderViewModel2Binding(View sectionHeaderSpacer, FrameLayout rootView, TextView sectionHeaderName) {
        this.rootView = rootView;
        this.sectionHeaderSpacer = sectionHeaderSpacer;
        this.sectionHeaderName = sectionHeaderName;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
