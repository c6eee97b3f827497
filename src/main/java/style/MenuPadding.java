package style;

import android.view.View;

/**
 * Padding of a menu row (pixels) and the row's minimum height.
 */
public final class MenuPadding {
    public final int minHeight;
    public final int start;
    public final int top;
    public final int end;
    public final int bottom;

    public MenuPadding(int minHeight, int start, int top, int end, int bottom) {
        this.minHeight = minHeight;
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    /** Sets this padding on the view (start and end follow the layout direction). */
    public final void applyTo(View view) {
        view.setPaddingRelative(start, top, end, bottom);
    }
}
