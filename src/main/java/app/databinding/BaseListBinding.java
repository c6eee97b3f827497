/*
 * Base for ListBinding that holds the ListViewModel. Its constructor reorders its arguments for
 * ViewDataBinding, and ListBinding passes one local field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import listing.ListViewModel;

public abstract class BaseListBinding extends ViewDataBinding {

  public ListViewModel mViewModel;

  public BaseListBinding(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
