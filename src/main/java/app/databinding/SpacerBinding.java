/*
 * Binds a TextState to a FrameLayout holding a spacer view and a TextView. setVariable casts the
 * variable but does not store it, then marks bit 1; the constructor marks bit 2. On either bit,
 * executeBindings writes fixed values: transparent frame, the spacer shown with a minimum height
 * of 0, empty transparent text with zero padding, and the text hidden.
 */
package app.databinding;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.DimensionUtils;
import adapters.TextBindings;

import app.content.binding.TextState;

import au.edu.uow.myuow.R;

import checks.NullChecks;

import util.ViewVisibility;

public final class SpacerBinding extends BaseFrameBinding {
  /**
   * Guarded by synchronized(this). The constructor replaces the starting -1 with 2.
   */
  public long mDirtyFlags = -1L;

  public final FrameLayout frameLayout;

  public final View spacerView;

  public final TextView textView;

  public SpacerBinding(View root) {
    this(root,
        ViewDataBinding.mapBindings(null, root, 3, null, null));
  }

  private  SpacerBinding(View root, Object[] bindings) {
    // Local field count 0, since no fields are observed.
    super(0, root, null);
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    this.spacerView = (View) bindings[1];
    this.spacerView.setTag(null);
    this.textView = (TextView) bindings[2];
    this.textView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Bit 2 marks the first refresh and setVariable sets bit 1. Mask 3 covers both.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
      long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
      long changed = dirtyFlags & 0x3L;
      // visible is read only inside the branch where changed is nonzero, so it is true there.
      // Example: dirtyFlags 2 gives changed 2, so visible is true and toVisibility receives true.
      boolean visible = changed != 0L;

    if (changed != 0L) {
      this.frameLayout.setBackground(new ColorDrawable(Color.TRANSPARENT));
      this.spacerView.setVisibility(ViewVisibility.toVisibility(visible));
      View view = this.spacerView;
      NullChecks.checkNotNull(view, "view");
      view.setMinimumHeight(0);
      TextBindings.setText(this.textView, null);
      this.textView.setTextColor(Color.TRANSPARENT);
      View topView = this.textView;
      float padding = 0;
      // Each side is set to toPixelSize(0) on its own and keeps the other three. Top and bottom
      // use setPadding, while start and end use setPaddingRelative.
      int top = DimensionUtils.toPixelSize(padding);
      topView.setPadding(topView.getPaddingLeft(), top, topView.getPaddingRight(), topView.getPaddingBottom());
      View endView = this.textView;
      int end = DimensionUtils.toPixelSize(padding);
      endView.setPaddingRelative(endView.getPaddingStart(), endView.getPaddingTop(), end, endView.getPaddingBottom());
      View bottomView = this.textView;
      int bottom = DimensionUtils.toPixelSize(padding);
      bottomView.setPadding(bottomView.getPaddingLeft(), bottomView.getPaddingTop(), bottomView.getPaddingRight(), bottom);
      View startView = this.textView;
      startView.setPaddingRelative(DimensionUtils.toPixelSize(padding), startView.getPaddingTop(), startView.getPaddingEnd(), startView.getPaddingBottom());
      this.textView.setVisibility(ViewVisibility.toVisibility(false));
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }



  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The cast still runs. A variable that is not a TextState throws ClassCastException before any
    // bit is set.
    TextState state = (TextState) variable;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    requestRebind();
    return true;
  }

}
