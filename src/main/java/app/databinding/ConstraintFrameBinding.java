/*
 * Holds a ConstraintLayout root with a left and a right FrameLayout. getRoot returns the
 * ConstraintLayout, and the two frames are left for callers to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintFrameBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final FrameLayout leftFrame;

  public final FrameLayout rightFrame;

  public ConstraintFrameBinding(ConstraintLayout root, FrameLayout leftFrame,
      FrameLayout rightFrame) {
    this.root = root;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
