package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds an icon and a label inside a LinearLayout. getRoot returns that LinearLayout, the root
 * field.
 */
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
  public static LinearImageTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(au.edu.uow.myuow.R.layout.connectivity_message_view_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new LinearImageTextBinding((LinearLayout) root,
        root.findViewById(au.edu.uow.myuow.R.id.connectivity_message_busy_box),
        root.findViewById(au.edu.uow.myuow.R.id.connectivity_message_label));
  }
}
