/*
 * View binding for a toolbar layout whose root constraint layout is stored twice, as rootView and
 * as container, alongside the toolbar and its image. inflate creates the layout, adds it to the
 * parent when asked, and requires both children. It throws a NullPointerException naming the first
 * one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import au.edu.uow.myuow.R;

import welbemex.tordelor.views.Toolbar;

import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final ImageView toolbarImage;

    public ToolbarBinding(ConstraintLayout rootView, Toolbar toolbar, ConstraintLayout container, ImageView toolbarImage) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.container = container;
        this.toolbarImage = toolbarImage;
    }

    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the parent's layout params apply while
        // the returned view stays the layout root. When attachToParent is true, parent must not be
        // null, since addView is called on it.
        View root = inflater.inflate(R.layout.toolbar_view_model2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
        if (toolbar != null) {
            ConstraintLayout container = (ConstraintLayout) root;
            ImageView toolbarImage = ViewBindings.findChildViewById(root, R.id.toolbar_image);
            if (toolbarImage != null) {
                return new ToolbarBinding(
                        container,
                        toolbar,
                        container,
                        toolbarImage);
            }
            // Reached only when the toolbar was found but the image was not, so the message names
            // the image id.
            id = R.id.toolbar_image;
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
