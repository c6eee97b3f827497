/*
 * A Material transient bottom bar whose show and hide motion is driven by the ContentViewCallback
 * passed in. ScaleAnimationCallback provides that motion by animating the content view's vertical
 * scale between 0 and 1.
 */
package app.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class CustomSnackbar extends BaseTransientBottomBar<CustomSnackbar> {
    public static final int DEFAULT_STATE = 0;

    public CustomSnackbar(Context context, ViewGroup parent, View content, com.google.android.material.snackbar.ContentViewCallback contentViewCallback) {
        super(context, parent, content, contentViewCallback);
    }

    public static final class ScaleAnimationCallback implements com.google.android.material.snackbar.ContentViewCallback {

        public final View view;


        public ScaleAnimationCallback(View view) {
            this.view = view;
        }

        // Collapses the content vertically after the given delay
        @Override
        public void animateContentOut(int delay, int duration) {
            // Resetting to full height first makes the collapse start from 1 even if an earlier
            // animation stopped partway.
            view.setScaleY(1f);
            view.animate().scaleY(0f).setDuration(duration).setStartDelay(delay);
        }

        // Expands the content vertically after the given delay
        @Override
        public void animateContentIn(int delay, int duration) {
            // Starting from 0 makes the view grow from nothing even if it was left fully or partly
            // visible.
            view.setScaleY(0f);
            view.animate().scaleY(1f).setDuration(duration).setStartDelay(delay);
        }
    }

}
