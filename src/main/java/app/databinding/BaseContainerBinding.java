/*
 * Base for a binding around one ViewGroup together with a ViewState. Each subclass picks the local
 * field count, and SearchViewBinding passes 0.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import state.ViewState;

public abstract class BaseContainerBinding extends ViewDataBinding {

  public ViewState mState;

  public final ViewGroup container;

  public BaseContainerBinding(View _root, int _localFieldCount, ViewGroup container) {
    super(null, _root, _localFieldCount);
    this.container = container;
  }
}
