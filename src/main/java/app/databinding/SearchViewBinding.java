/*
 * Binds a search variable to a SearchView. setVariable stores the raw variable, keeps it as mState
 * only when it is a SearchState, and sets bit 1, while the constructor sets bit 2. On either bit,
 * executeBindings sets background and hint from a SearchViewModel, or transparent and none
 * otherwise, plus a fixed input type and text style. Only on bit 2 does it install a
 * SearchListener that wraps queryHandler, which holds this binding as its host.
 */
package app.databinding;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

import app.content.binding.SearchState;
import app.content.binding.SearchViewModel;
import app.listeners.TextChangeListener;

import au.edu.uow.myuow.R;

import bindings.SearchBindings;
import bindings.SearchListener;

import checks.NullChecks;

public final class SearchViewBinding extends BaseContainerBinding  implements TextChangeListener.TextChangeHost {
  public long mDirtyFlags = -1L;
  /**
   * Made in the constructor with this as host, before the first rebind that installs it.
   */
  public final TextChangeListener queryHandler;
  /** The bound variable: a SearchViewModel (the search it runs on submit) or a SearchState. */
  public Object viewModel;

  public SearchViewBinding(View root) {
    this(root,
        ViewDataBinding.mapBindings(null, root, 1, null, null));
  }

  private  SearchViewBinding(View root, Object[] bindings) {
    // Local field count 0, since no fields are observed.
    super(root, 0, (SearchView) bindings[0]);
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
     this.queryHandler = new TextChangeListener(this );
    synchronized(this) {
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
      SearchListener listener = null;

    if ((0x3L & dirtyFlags) != 0L) {
      // Example: for a SearchState or null, both checks fail, which gives a transparent background
      // and a null hint.
      this.container.setBackground(new ColorDrawable(viewModel instanceof SearchViewModel ? ((SearchViewModel) viewModel).theme.backgroundColor : Color.TRANSPARENT));
      ((SearchView) this.container).setQueryHint(viewModel instanceof SearchViewModel ? ((SearchViewModel) viewModel).hint : null);
      SearchBindings.setInputType((SearchView) this.container, 0);
      SearchBindings.setTextStyle((SearchView) this.container, 0, 0.0F, 0);
    }
    // queryHandler is final and bit 2 comes only from the constructor, so the listener is
    // installed once. Later variables set only bit 1.
    if ((dirtyFlags & 0x2L) != 0L) {
      SearchView searchView = (SearchView) this.container;
      TextChangeListener queryHandler = this.queryHandler;
      NullChecks.checkNotNull(searchView, "view");
      searchView.setOnQueryTextListener(queryHandler != null ? new SearchListener(queryHandler) : listener);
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
    // The value is a SearchViewModel or a SearchState.
    this.viewModel = variable;
    // Any other type, including a SearchViewModel or null, clears mState.
    this.mState = variable instanceof SearchState ? (SearchState) variable : null;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    requestRebind();
    return true;
  }

}
