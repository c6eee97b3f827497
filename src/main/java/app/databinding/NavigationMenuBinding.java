/*
 * Inflates navigation_menu_view_model2 and wraps its root ConstraintLayout, the item RecyclerView
 * and the loading BusyBox. inflate looks up the two children by id, RecyclerView first, and throws
 * a NullPointerException naming the resource of the first one missing. Attaching to the parent
 * happens before these lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.edu.uow.myuow.R;

import androidx.viewbinding.ViewBinding;

import welbemex.tordelor.views.BusyBox;

import androidx.viewbinding.ViewBindings;

public class NavigationMenuBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final RecyclerView recyclerView;

  public final BusyBox busyBox;

  public NavigationMenuBinding(ConstraintLayout root, RecyclerView recyclerView,
      BusyBox busyBox) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.busyBox = busyBox;
  }

  public static NavigationMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout, not parent, which inflate would return if told to
    // attach.
    final View root = inflater.inflate(R.layout.navigation_menu_view_model2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    final ConstraintLayout rootLayout = (ConstraintLayout) root;
    final int recyclerViewId = R.id.navigation_menu_items;
    final RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.navigation_menu_items);
    if (recyclerView != null) {
      final int busyBoxId = R.id.navigation_menu_loading_indicator;
      final BusyBox busyBox = ViewBindings.findChildViewById(root, R.id.navigation_menu_loading_indicator);
      if (busyBox != null) {

        return new NavigationMenuBinding(rootLayout, recyclerView, busyBox);
      }
      else {
        // getResourceName returns the full package:type/name form, so the message names the
        // missing view exactly.
        final String missingId = root.getResources().getResourceName(busyBoxId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    else {
      final String missingId = root.getResources().getResourceName(recyclerViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
