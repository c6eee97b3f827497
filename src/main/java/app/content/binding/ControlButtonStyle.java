package app.content.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageButton;

/**
 * The look of a control-bar button for a dark or light icon style: a translucent highlight while
 * pressed (black behind dark icons, white behind light ones), a dimmed icon while disabled.
 */
public final class ControlButtonStyle {
    private ControlButtonStyle() {
    }

    public static void apply(ImageButton button, boolean darkIcons) {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(darkIcons ? 0x33000000 : 0x33FFFFFF));
        background.addState(new int[0], new ColorDrawable(0));
        button.setBackground(background);
        ColorStateList tint = button.getImageTintList();
        if (tint != null) {
            int color = tint.getDefaultColor();
            int dimmed = (color & 0x00FFFFFF) | 0x4D000000;
            button.setImageTintList(new ColorStateList(new int[][] {{-android.R.attr.state_enabled}, new int[0]}, new int[] {dimmed, color}));
        }
    }

    /** Back to the layout's look (no theme). */
    public static void reset(ImageButton button) {
        button.setImageTintList(null);
        button.setBackground(new ColorDrawable(0));
    }
}
