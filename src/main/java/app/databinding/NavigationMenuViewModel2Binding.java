/*
 * Binding for the drawer's list and busy indicator whose inflation is all done by
 * NavigationMenuBinding; this class only rewraps the views that binding found, so code that
 * expects the ViewModel2 type gets it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import welbemex.tordelor.views.BusyBox;

/**
 * View binding of navigation_menu_view_model2 (the drawer's list and its loading indicator).
 */
public final class NavigationMenuViewModel2Binding extends NavigationMenuBinding {
    public NavigationMenuViewModel2Binding(ConstraintLayout root, RecyclerView recyclerView, BusyBox busyBox) {
        super(root, recyclerView, busyBox);
    }

    public static NavigationMenuViewModel2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent binding does the inflating, the optional attaching and the view lookups; its
        // object is then dropped and only its root, list and busy box are carried over, so parent
        // still gets a single root view.
        NavigationMenuBinding binding = NavigationMenuBinding.inflate(inflater, parent, attachToParent);
        return new NavigationMenuViewModel2Binding(binding.root, binding.recyclerView, binding.busyBox);
    }
}
