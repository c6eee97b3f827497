/*
 * Holds the four TextViews of an article layout and the ContentItem shown in them. It passes one
 * local field to ViewDataBinding, the slot ArticleBinding uses to watch the body LiveData.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import article.ContentItem;

public abstract class BaseArticleBinding extends ViewDataBinding {

  /**
   * Written by ArticleBinding.setVariable and read at the start of each executeBindings.
   */
  public ContentItem mViewModel;

  public final TextView bodyView;

  public final TextView dateView;

  public final TextView subtitleView;

  public final TextView titleView;

  public BaseArticleBinding(View _root, TextView bodyView, TextView dateView,
      TextView subtitleView, TextView titleView) {
    super(null, _root, 1);
    this.bodyView = bodyView;
    this.dateView = dateView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
