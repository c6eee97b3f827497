/*
 * Holds a FrameLayout, a TextView and a root view. getRoot returns frameLayout, not root, so the
 * frame is the view handed to parents.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameViewBinding implements ViewBinding {
  public final FrameLayout frameLayout;

  public final TextView textView;

  public final View root;

  public FrameViewBinding(View root, FrameLayout frameLayout, TextView textView) {
    this.frameLayout = frameLayout;
    this.textView = textView;
    this.root = root;
  }


  @Override
  public final View getRoot() {
    return frameLayout;
  }
}
