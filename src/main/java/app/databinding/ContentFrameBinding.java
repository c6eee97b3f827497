/*
 * Inflates content_view_model and wraps its root. The root must be a FrameLayout, or the cast
 * throws ClassCastException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import au.edu.uow.myuow.R;

import androidx.viewbinding.ViewBinding;

public class ContentFrameBinding implements ViewBinding {
  public final FrameLayout root;

  public ContentFrameBinding(FrameLayout root) {
    this.root = root;
  }

  public static ContentFrameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand. That way root is the inflated layout, not
    // parent, which is what inflate returns when told to attach.
    final View root = inflater.inflate(R.layout.content_view_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentFrameBinding((FrameLayout) root);
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
