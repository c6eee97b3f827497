/*
 * Binds a ButtonState to one TextView. The constructor makes this the action of a
 * ClickListenerAdapter and sets bit 2, and setVariable stores the state and sets bit 1. On either
 * bit, executeBindings writes fixed values that do not come from the state: transparent background
 * and text, no text, the click listener attached, and not clickable.
 */
package app.databinding;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.TextBindings;

import app.content.binding.ButtonState;
import app.listeners.ClickListenerAdapter;

import au.edu.uow.myuow.R;

/**
 * Binds a TextView stored as boundView. Its clicks reach run through clickHandler.
 */
public final class ButtonBinding extends BaseSingleViewBinding  implements ClickListenerAdapter.ClickAction {
  /**
   * Guarded by synchronized(this). The constructor replaces the starting -1 with 2.
   */
  public long mDirtyFlags = -1L;
  public final ClickListenerAdapter clickHandler;

  public ButtonBinding(View root) {
    // One slot: the root TextView itself.
    this(root,
        ViewDataBinding.mapBindings(null, root, 1, null, null));
  }

  private  ButtonBinding(View root, Object[] bindings) {
    super(root, (TextView) bindings[0]);
    this.boundView.setTag(null);
    root.setTag(R.id.dataBinding, this);
     // Made after super so it can hold this, and before requestRebind, because executeBindings
     // attaches it.
     this.clickHandler = new ClickListenerAdapter(this );
    synchronized(this) {
      // Bit 2 marks the first refresh, and setVariable adds bit 1.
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
    // Runs on the first refresh (bit 2) or after a new state (bit 1).
    if ((dirtyFlags & 0x3L) != 0L) {
      this.boundView.setBackground(new ColorDrawable(Color.TRANSPARENT));
      ((TextView) this.boundView).setTextColor(Color.TRANSPARENT);
      TextBindings.setText((TextView) this.boundView, null);
      View view = this.boundView;
      view.setOnClickListener(this.clickHandler);
      // View.setOnClickListener makes a view clickable. This call must therefore come after it, or
      // the view would end up clickable.
      view.setClickable(false);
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
    // Called through clickHandler when the view is clicked. Nothing happens while mState is null.
    if (mState != null) {
      throw null;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so there is nothing to mark dirty.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // variableId is not checked. A variable that is not a ButtonState throws ClassCastException.
    this.mState = (ButtonState) variable;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    requestRebind();
    return true;
  }

}
