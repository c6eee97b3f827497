package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import state.ViewState;

/**
 * Holds a ViewState and a single view, spacer, which subclasses cast to their own type.
 */
public abstract class BaseButtonBinding extends ViewDataBinding {

  public ViewState mState;

  public final View spacer;

  public BaseButtonBinding(View _root, View spacer) {
    super(null, _root, 0);
    this.spacer = spacer;
  }
}
