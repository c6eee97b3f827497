/*
 * Wraps a SearchView that serves as the whole layout. getRoot returns that same view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import androidx.viewbinding.ViewBinding;

public class SearchBinding implements ViewBinding {
  public final SearchView searchView;

  public SearchBinding(SearchView searchView) {
    this.searchView = searchView;
  }

  @Override
  public final View getRoot() {
    return searchView;
  }

}
