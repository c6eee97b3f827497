/*
 * Binds a ContentItem to an article layout's title, subtitle, date and body TextViews. Three dirty
 * bits drive it: 4 for the first refresh, 2 from setVariable and 1 when the body LiveData changes,
 * which reaches onFieldChange. executeBindings takes and clears the bits under a lock. It writes
 * the body on any bit, but writes title, subtitle and date only on bit 2 or 4. On every pass it
 * also re-registers the current body LiveData, so a new view model's body replaces the old one.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.TextBindings;

import article.ContentItem;

import au.edu.uow.myuow.R;

public final class ArticleBinding extends BaseArticleBinding {
  /**
   * Reads and writes happen under synchronized(this). The starting value of -1 is replaced by 4 in
   * the constructor before the first rebind.
   */
  public long mDirtyFlags = -1L;

  public ArticleBinding(View root) {
    // Five slots, read by the constructor casts: 0 root ConstraintLayout, 1 subtitle, 2 body, 3
    // title, 4 date.
    this(root,
        ViewDataBinding.mapBindings(null, root, 5, null, null));
  }

  private  ArticleBinding(View root, Object[] bindings) {
    super(root, (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[3]);
    // Clears the tag each mapped view carried, so the views keep no marker from the mapping.
    this.bodyView.setTag(null);
    this.dateView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    // Stores the binding on its root under R.id.dataBinding, so the binding can be found again
    // from the view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Bit 4 makes the first executeBindings fill all four views.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The copy and the clear happen under one lock. A change that arrives while binding runs
      // sets fresh bits for the next pass and is not wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }

      ContentItem viewModel = mViewModel;
      // Mask 7 covers bits 1, 2 and 4, so any change at all enters this branch.
      long anyDirty = 7L & dirtyFlags;
      String bodyValue = null;
      String subtitleValue;
      String titleValue;
      Spanned dateValue;
      if (anyDirty != 0L) {
        // Example: a body-only change gives dirtyFlags 1, and 1 & 6 is 0. The three locals stay
        // null here, and the guard further down skips writing them, so those views keep their
        // text.
        if ((dirtyFlags & 6L) != 0L && viewModel != null) {
            subtitleValue = viewModel.subtitle;
            titleValue = viewModel.title;
            dateValue = viewModel.date;
        } else {
            subtitleValue = null;
            titleValue = null;
            dateValue = null;
        }

        LiveData body;
        // The body LiveData is read on every pass, so a view model set by setVariable brings its
        // own LiveData to the registration.
        if (viewModel != null) {
          body = viewModel.body;
        } else {
          body = null;
        }
        // Called with body even when it is null. The 0 here is the local field id that onFieldChange sends to
        // onChangeViewModelBody.
        updateLiveDataRegistration(0, body);


        if (body != null) {
          // getValue can be null before a value is posted, and setText then receives null.
          bodyValue = (String) body.getValue();
        }
    } else {
      subtitleValue = null;
      titleValue = null;
      dateValue = null;
    }
    if (anyDirty != 0L) {
      TextBindings.setText(this.bodyView, bodyValue);
    }
    // Mask 6 is bits 2 and 4, a new view model or the first pass. These are the only times the
    // fixed fields are read.
    if ((dirtyFlags & 6L) != 0L) {
      TextBindings.setText(this.dateView, dateValue);
      TextBindings.setText(this.subtitleView, subtitleValue);
      TextBindings.setText(this.titleView, titleValue);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // True while any bit waits for executeBindings.
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }



  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the body LiveData registered in executeBindings. Any other id returns
        // false.
        return onChangeViewModelBody((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelBody(LiveData body, int fieldId) {
    // Field id 0 is the only one that marks bit 1. Other ids are ignored and return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 1L;
        }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // variableId is not checked. Any variable is cast to ContentItem, and a different type throws
    // ClassCastException before any bit is set.
    this.mViewModel = (ContentItem) variable;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(6);
    requestRebind();
    return true;
  }

}
