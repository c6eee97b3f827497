/*
 * Holds a link row's inner container, title and subtitle views, plus the ContentViewStateHolder
 * bound to them. LinkBinding adds the outer row and the icon.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.content.binding.ContentViewStateHolder;

public abstract class BaseLinkBinding extends ViewDataBinding {

  /**
   * Written by LinkBinding.setVariable and checked by its executeBindings and run.
   */
  public ContentViewStateHolder mState;

  public final LinearLayout container;

  public final TextView subtitleView;

  public final TextView titleView;

  public BaseLinkBinding(View _root, LinearLayout container, TextView subtitleView,
      TextView titleView) {
    // Local field count 0, because LinkBinding observes no fields; its onFieldChange always returns false.
    super(null, _root, 0);
    this.container = container;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
