package bindings;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Image binding adapters: load an image from a URL into an ImageView (Picasso), showing the placeholder
 * meanwhile; no URL shows the placeholder alone.
 */
public final class ImageBindings {
    private ImageBindings() {
    }

    /** Loads url, resized to width x height pixels when both are given. */
    public static void setImage(ImageView view, String url, Drawable placeholder, Integer width, Integer height) {
        if (url == null || url.isEmpty()) {
            // A load started earlier for this view must not replace the placeholder later.
            if (view.getTag(au.edu.uow.myuow.R.id.image_request) != null) {
                Picasso.get().cancelRequest(view);
                view.setTag(au.edu.uow.myuow.R.id.image_request, null);
            }
            view.setImageDrawable(placeholder);
            return;
        }
        view.setTag(au.edu.uow.myuow.R.id.image_request, url);
        RequestCreator request = Picasso.get().load(url);
        if (placeholder != null) {
            request = request.placeholder(placeholder);
        }
        if (width != null && height != null) {
            request = request.resize(width, height).centerInside();
        }
        request.into(view);
    }

    /** Loads url with the view scaled by scaleType (null keeps the view's), tinted when tint is given. */
    public static void loadImage(ImageView view, String url, ImageView.ScaleType scaleType, Drawable placeholder,
            Integer tint) {
        if (scaleType != null) {
            view.setScaleType(scaleType);
        }
        if (tint != null) {
            view.setColorFilter(tint);
        } else {
            view.clearColorFilter();
        }
        setImage(view, url, placeholder, null, null);
    }
}
