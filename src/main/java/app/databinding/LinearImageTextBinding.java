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
}
