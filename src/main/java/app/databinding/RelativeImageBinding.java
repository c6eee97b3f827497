/*
 * View binding that pairs a relative layout root with an image view; getRoot returns the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public class RelativeImageBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView imageView;

    public RelativeImageBinding(RelativeLayout relativeLayout, ImageView imageView) {
        this.rootView = relativeLayout;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
