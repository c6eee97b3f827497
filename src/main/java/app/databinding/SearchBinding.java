package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import binding.RootBinding;

/**
 * The SearchView is both the only field and the root that getRoot returns.
 */
public final class SearchBinding implements RootBinding {
  public final SearchView searchView;

  public SearchBinding(SearchView searchView) {
    this.searchView = searchView;
  }

  @Override
  public final View getRoot() {
    return searchView;
  }

}
