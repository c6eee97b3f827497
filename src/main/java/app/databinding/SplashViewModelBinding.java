/*
 * Inflates splash_view_model, optionally attaches it, finds the splash_busy_box image and hands
 * the root and the image to RelativeImageBinding. The root must be a RelativeLayout, and a missing
 * image makes inflate throw.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import au.edu.uow.myuow.R;

/**
 * View binding of splash_view_model: the loading screen, whose image (imageView) is the animated busy
 * box.
 */
public final class SplashViewModelBinding extends RelativeImageBinding {
    public SplashViewModelBinding(RelativeLayout root, ImageView splashBusyBox) {
        super(root, splashBusyBox);
    }

    public static SplashViewModelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root the parent's layout params without attaching
        // it, so addView below decides attachment.
        View root = inflater.inflate(R.layout.splash_view_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ImageView busyBox = ViewBindings.findChildViewById(root, R.id.splash_busy_box);
        // A missing image throws with the resource name of the id, and by then the root may
        // already have been added to parent.
        if (busyBox == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.splash_busy_box));
        }
        return new SplashViewModelBinding((RelativeLayout) root, busyBox);
    }
}
