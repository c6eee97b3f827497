/*
 * Holds a FrameLayout, a separate root view and a title TextView. getRoot returns frameLayout, not
 * the root field, so callers that attach the binding get the frame.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {
  public final FrameLayout frameLayout;

  public final View root;

  public final TextView titleView;

  public FrameTextBinding(View root, FrameLayout frameLayout, TextView titleView) {
    this.frameLayout = frameLayout;
    this.root = root;
    this.titleView = titleView;
  }


  @Override
  public final View getRoot() {
    return frameLayout;
  }
}
