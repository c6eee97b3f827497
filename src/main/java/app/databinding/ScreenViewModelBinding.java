/*
 * View binding for the screen layout that keeps a constraint root, four frame layouts and a drawer
 * layout. inflate creates the layout without a parent, then looks up each required child in a
 * fixed order. It keeps the views the class stores and only checks that the anchor, app bar and
 * custom view container exist. The first missing view aborts with a NullPointerException naming
 * its resource id. On success the root is cast to ConstraintLayout and the views are passed to the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import au.edu.uow.myuow.R;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class ScreenViewModelBinding implements ViewBinding {
    public final FrameLayout bottomNavigation;
    public final FrameLayout contentFrame;
    public final DrawerLayout navigationDrawer;
    public final FrameLayout navigationMenuContainer;
    public final ConstraintLayout rootView;
    public final FrameLayout toolbarContainer;

    public ScreenViewModelBinding(
            ConstraintLayout rootView,
            FrameLayout bottomNavigation,
            FrameLayout contentFrame,
            DrawerLayout navigationDrawer,
            FrameLayout navigationMenuContainer,
            FrameLayout toolbarContainer) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.contentFrame = contentFrame;
        this.navigationDrawer = navigationDrawer;
        this.navigationMenuContainer = navigationMenuContainer;
        this.toolbarContainer = toolbarContainer;
    }

    public static ScreenViewModelBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false leaves the root detached, and its
        // own layout_ attributes get no parent to apply to. The caller must add it to a hierarchy.
        View root = inflater.inflate(R.layout.screen_view_model, null, false);
        // id always names the view about to be looked up, so when a lookup fails and control falls
        // out of the nested ifs, the message reports that view. For example, if the content frame
        // is absent, id is content_frame when the exception is built.
        int id = R.id.anchor;
        // The anchor, app bar and custom view container are checked only for presence; the binding
        // does not keep them.
        if (ViewBindings.findChildViewById(root, R.id.anchor) != null) {
            id = R.id.app_bar_layout;
            if ((AppBarLayout) ViewBindings.findChildViewById(root, R.id.app_bar_layout) != null) {
                id = R.id.bottom_navigation;
                FrameLayout bottomNavigation = ViewBindings.findChildViewById(root, R.id.bottom_navigation);
                if (bottomNavigation != null) {
                    id = R.id.content_frame;
                    FrameLayout contentFrame = ViewBindings.findChildViewById(root, R.id.content_frame);
                    if (contentFrame != null) {
                        id = R.id.navigation_drawer;
                        DrawerLayout navigationDrawer = ViewBindings.findChildViewById(root, R.id.navigation_drawer);
                        if (navigationDrawer != null) {
                            id = R.id.navigation_menu_container;
                            FrameLayout navigationMenuContainer = ViewBindings.findChildViewById(root, R.id.navigation_menu_container);
                            if (navigationMenuContainer != null) {
                                id = R.id.screen_view_model_custom_view;
                                if ((FrameLayout) ViewBindings.findChildViewById(root, R.id.screen_view_model_custom_view) != null) {
                                    id = R.id.toolbar_container;
                                    FrameLayout toolbarContainer = ViewBindings.findChildViewById(root, R.id.toolbar_container);
                                    if (toolbarContainer != null) {
                                        return new ScreenViewModelBinding(
                                                ((ConstraintLayout) root),
                                                bottomNavigation,
                                                contentFrame,
                                                navigationDrawer,
                                                navigationMenuContainer,
                                                toolbarContainer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
