package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import state.ViewState;

/**
 * Holds a ViewState and a single view, boundView, which subclasses cast to their own type.
 */
public abstract class BaseSingleViewBinding extends ViewDataBinding {

  public ViewState mState;

  public final View boundView;

  public BaseSingleViewBinding(View _root, View boundView) {
    super(null, _root, 0);
    this.boundView = boundView;
  }
}
