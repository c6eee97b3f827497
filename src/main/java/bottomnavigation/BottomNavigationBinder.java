/*
 * Connects a bottom navigation view binding to its view model by starting one collector per view
 * aspect in the caller's coroutine scope. bind casts its arguments to the bottom navigation
 * binding and view model, so other types fail with ClassCastException. Menu items, user
 * selections, visibility, colours and the selected tab each feed their own binder. Badges need
 * both colours and badge states, so they go through a combined flow.
 */
package bottomnavigation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;

import app.binder.ContentBinder;
import app.binder.FlowBinder;
import binder.MenuItemSelectionFlow;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.koin.core.context.GlobalContext;

import app.databinding.BottomNavigationBinding;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import org.koin.core.Koin;

import androidx.lifecycle.FlowLiveDataConversions;

import kotlinx.coroutines.flow.FlowKt;

public final class BottomNavigationBinder implements ContentBinder {
    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding binding, ViewModel viewModel) {
        BottomNavigationBinding navigationBinding = (BottomNavigationBinding) binding;
        BottomNavigationViewModel navigationViewModel = (BottomNavigationViewModel) viewModel;
        FlowBinder.collect(navigationViewModel.tabItems, coroutineScope, new MenuItemsBinder(navigationBinding, null));
        BottomNavigationView bottomNavigation = navigationBinding.bottomNavigation;
        FlowBinder.collectFrom(FlowKt.callbackFlow(new MenuItemSelectionFlow(bottomNavigation, null)), coroutineScope, new MenuItemSelectionBinder(navigationBinding, null));
        VisibilityBinder visibilityBinder = new VisibilityBinder(navigationBinding, null);
        FlowBinder.collect(navigationViewModel.isActive, coroutineScope, visibilityBinder);
        ColorBinder colorBinder = new ColorBinder(this, navigationBinding, null);
        LiveData colors = navigationViewModel.colors;
        FlowBinder.collect(colors, coroutineScope, colorBinder);
        FlowBinder.collect(navigationViewModel.selectedTab, coroutineScope, new SelectedItemBinder(navigationBinding, null));
        // The same colours LiveData feeds ColorBinder and, as a flow, the badge combine step, so
        // badge colours follow the bar's theme. combine emits only once both flows have produced a
        // value.
        Flow colorFlow = FlowLiveDataConversions.asFlow(colors);
        Flow badgedTabsFlow = FlowLiveDataConversions.asFlow(navigationViewModel.badgedTabs);
        BadgeTabsCombiner badgeTabsCombiner = new BadgeTabsCombiner(3, null);
        FlowBinder.collectFrom(FlowKt.combine(colorFlow, badgedTabsFlow, badgeTabsCombiner), coroutineScope, new BadgeBinder(navigationBinding, null));
    }
}
