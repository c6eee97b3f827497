package util;

import android.view.View;

/**
 * Maps a shown flag to a view visibility: VISIBLE, or GONE (which also frees the view's space).
 */
public final class ViewVisibility {
    private ViewVisibility() {
    }

    public static int toVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }
}
