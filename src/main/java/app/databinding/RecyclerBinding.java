/*
 * Wraps a RecyclerView that is the whole layout. getRoot returns that same view.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
  public final RecyclerView recyclerView;

  public RecyclerBinding(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }


  @Override
  public final View getRoot() {
    return recyclerView;
  }
}
