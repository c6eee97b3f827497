/*
 * Binds a ContentViewStateHolder to a link row made of an outer container, an icon, an inner
 * container, a title and a subtitle. The constructor makes this the action of a
 * ClickListenerAdapter and sets bit 2, and setVariable stores the state and sets bit 1. On either
 * bit, executeBindings resets the row to fixed values: transparent background, hidden icon with no
 * image, zero padding on the inner container, an empty hidden subtitle, and an empty title colored
 * by a pressed/default ColorStateList. The click listener is attached only on the first pass.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.DimensionUtils;
import adapters.TextBindings;

import app.content.binding.ContentViewStateHolder;
import app.listeners.ClickListenerAdapter;

import au.edu.uow.myuow.R;

import bindings.ImageBindings;

import util.ViewVisibility;

/**
 * Binds a link row: outer rowContainer in slot 0, icon in 1, inner container in 2, title in 3,
 * subtitle in 4.
 */
public final class LinkBinding extends BaseLinkBinding  implements ClickListenerAdapter.ClickAction {
  /**
   * Guarded by synchronized(this). The constructor replaces the starting -1 with 2.
   */
  public long mDirtyFlags = -1L;
  public final LinearLayout rowContainer;
  public final ImageView iconView;

  public final ClickListenerAdapter clickHandler;

  public LinkBinding(View root) {
    // Five slots, as listed on the class, are read by the constructor casts.
    this(root,
        ViewDataBinding.mapBindings(null, root, 5, null, null));
  }

  private  LinkBinding(View root, Object[] bindings) {
    // The base constructor takes (container, subtitle, title), so the slots are passed in the
    // order 2, 4, 3.
    super(root, (LinearLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
    rowContainer = (LinearLayout) bindings[0];
    this.rowContainer.setTag(null);
    this.iconView = (ImageView) bindings[1];
    this.iconView.setTag(null);
    this.container.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
     // Made after super so it can hold this, and before requestRebind, because executeBindings
     // attaches it.
     this.clickHandler = new ClickListenerAdapter(this );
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
      ContentViewStateHolder state = mState;
      long changed = dirtyFlags & 0x3L;
      ColorStateList titleTextColor;

    if (changed != 0L) {
      if (state != null) {
        throw null;
      }
      // The first matching entry wins. When the view is pressed it takes
      // defaultNavmenuLinkSelectedColor. The empty state set matches every other state and gives
      // defaultNavmenuLinkColor, so it must stay last.
      titleTextColor = new ColorStateList(new int[][] { new int[] { android.R.attr.state_pressed }, new int[0] },
          new int[] { getRoot().getContext().getColor(R.color.defaultNavmenuLinkSelectedColor), getRoot().getContext().getColor(R.color.defaultNavmenuLinkColor) });
      if (changed != 0L) {
        dirtyFlags |= 0x154L;
      }
    } else {
      titleTextColor = null;
    }
    // Mask 3 picks out only bits 1 and 2, so this equals changed even after the OR above.
    long viewsChanged = 0x3L & dirtyFlags;
    // Bit 2 is set only for the first pass, and clickHandler is final, so the listener is attached
    // once.
    if ((dirtyFlags & 0x2L) != 0L) {
      this.rowContainer.setOnClickListener(this.clickHandler);
    }
    if (viewsChanged != 0L) {
      this.rowContainer.setBackground(new ColorDrawable(Color.TRANSPARENT));
      this.iconView.setVisibility(ViewVisibility.toVisibility(false));
      ImageBindings.setImage(this.iconView, null, null, null, null);
      View topView = this.container;
      float padding = 0;
      // Each side is set on its own and keeps the other three as they are. Top and bottom use
      // setPadding, while start and end use setPaddingRelative so they follow the layout
      // direction.
      int top = DimensionUtils.toPixelSize(padding);
      topView.setPadding(topView.getPaddingLeft(), top, topView.getPaddingRight(), topView.getPaddingBottom());
      View endView = this.container;
      int end = DimensionUtils.toPixelSize(padding);
      endView.setPaddingRelative(endView.getPaddingStart(), endView.getPaddingTop(), end, endView.getPaddingBottom());
      View bottomView = this.container;
      int bottom = DimensionUtils.toPixelSize(padding);
      bottomView.setPadding(bottomView.getPaddingLeft(), bottomView.getPaddingTop(), bottomView.getPaddingRight(), bottom);
      View startView = this.container;
      startView.setPaddingRelative(DimensionUtils.toPixelSize(padding), startView.getPaddingTop(), startView.getPaddingEnd(), startView.getPaddingBottom());
      TextBindings.setText(this.subtitleView, null);
      this.subtitleView.setTextColor(Color.TRANSPARENT);
      this.subtitleView.setVisibility(ViewVisibility.toVisibility(false));
      // A text size of 0 px, applied with COMPLEX_UNIT_PX so no scaling comes into play.
      this.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0.0F);
      TextBindings.setText(this.titleView, null);
      // titleTextColor is set here, because viewsChanged is nonzero only when changed is.
      this.titleView.setTextColor(titleTextColor);
      this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0.0F);
      if (ViewDataBinding.SDK_INT >= 4) {
        this.iconView.setContentDescription(null);
      }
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
  public final void run() {
    // Called through clickHandler when the row is clicked. Nothing happens while mState is null.
    if (mState != null) {
      throw null;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this always returns false.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // variableId is not checked. Any other type throws ClassCastException before a bit is set.
    this.mState = (ContentViewStateHolder) variable;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    requestRebind();
    return true;
  }

}
