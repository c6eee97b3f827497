/*
 * Inflates content_view_model detached, adds it to the parent by hand only when attachToParent is
 * true, so parent must then be non-null, and wraps the root in this ContentFrameBinding subclass;
 * a root that is not a FrameLayout makes the cast throw ClassCastException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import au.edu.uow.myuow.R;

/**
 * View binding of content_view_model: the frame one piece of content is shown in.
 */
public final class ContentViewModelBinding extends ContentFrameBinding {
    public ContentViewModelBinding(FrameLayout root) {
        super(root);
    }

    public static ContentViewModelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_view_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ContentViewModelBinding((FrameLayout) root);
    }
}
