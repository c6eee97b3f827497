/*
 * Inflates tabbed_content_view_model and wraps its root in a FrameBinding. The root is the only
 * view taken from the layout, so it must be a FrameLayout or the cast throws.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import au.edu.uow.myuow.R;

/**
 * View binding of tabbed_content_view_model: the frame the tabbed content shows its selected tab in.
 */
public final class TabbedContentViewModelBinding extends FrameBinding {
    public TabbedContentViewModelBinding(FrameLayout frame) {
        super(frame);
    }

    public static TabbedContentViewModelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tabbed_content_view_model, parent, false);
        // Adding by hand keeps the returned root the same whether or not it is attached, and it
        // needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return new TabbedContentViewModelBinding((FrameLayout) root);
    }
}
