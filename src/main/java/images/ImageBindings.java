package images;

import android.widget.ImageView;

/**
 * Loads an image URL into an ImageView; a null URL clears the view.
 */
public final class ImageBindings {
    private ImageBindings() {
    }

    public static void load(ImageView view, String url) {
        bindings.ImageBindings.setImage(view, url, null, null, null);
    }
}
