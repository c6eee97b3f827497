/*
 * Inflates navigation_menu_footer_view_model2, whose root must be a TextView. The binding exposes
 * that view both as textView and as its root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.edu.uow.myuow.R;

import androidx.viewbinding.ViewBinding;

public final class FooterBinding implements ViewBinding {
  public final TextView textView;

  public FooterBinding(TextView textView) {
    this.textView = textView;
  }

  public static FooterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the TextView itself. addView then attaches it
    // when asked.
    final View root = inflater.inflate(R.layout.navigation_menu_footer_view_model2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    if (root == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout root is not a TextView.
    final TextView textView = (TextView) root;

    return new FooterBinding(textView);
  }

  @Override
  public final View getRoot() {
    return textView;
  }

}
