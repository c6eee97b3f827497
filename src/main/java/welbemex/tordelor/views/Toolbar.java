package welbemex.tordelor.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's toolbar (title, navigation button, menu with the user-menu button); ToolbarUtils and the
 * toolbar binders fill it from a ToolbarViewModel.
 */
public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
