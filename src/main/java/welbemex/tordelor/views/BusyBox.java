package welbemex.tordelor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The app's loading indicator: an indeterminate spinner, shown while content is loading.
 */
public class BusyBox extends ProgressBar {
    public BusyBox(Context context) {
        this(context, null);
    }

    public BusyBox(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public BusyBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
