/*
 * Binding around a single frame layout, which is passed to the parent constructor and also
 * returned as the root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public class FrameBinding extends TabbedContentBinding {
    public final FrameLayout frame;

    public FrameBinding(FrameLayout frameLayout) {
        super(frameLayout);
        this.frame = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.frame;
    }
}
