package app.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The frame the tabbed content fills with the selected tab's content (FrameBinding); root is that frame.
 */
public abstract class TabbedContentBinding implements ViewBinding {
    public final FrameLayout root;

    protected TabbedContentBinding(FrameLayout root) {
        this.root = root;
    }
}
