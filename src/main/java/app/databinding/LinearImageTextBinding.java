/*
 * Wraps a LinearLayout that holds an icon ImageView and a label TextView. The static inflate
 * builds one from connectivity_message_view_model, while the constructor takes views that already
 * exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import au.edu.uow.myuow.R;

public final class LinearImageTextBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView iconView;

  public final TextView labelView;

  public LinearImageTextBinding(LinearLayout root, ImageView iconView, TextView labelView) {
    this.root = root;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * Inflates connectivity_message_view_model: the offline message, with the busy box (iconView, an animated
   * image shown while the app retries) before its label.
   */
  public static LinearImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so root is the layout itself and not the parent. It is added by hand
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.connectivity_message_view_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast throws ClassCastException if the layout root is not a LinearLayout. The two
    // children are found by id inside that root.
    return new LinearImageTextBinding((LinearLayout) root,
        root.findViewById(R.id.connectivity_message_busy_box),
        root.findViewById(R.id.connectivity_message_label));
  }
}
