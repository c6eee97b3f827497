package bottomnavigation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g_2;
import androidx.viewbinding.ViewBinding;

import binder.ContentBinder;
import binder.FlowBinder;
import binder.MenuItemSelectionFlow;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import container.ServiceContainer;

import app.databinding.BottomNavigationBinding;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import service.ServiceRegistry;

import t9.i0_2;

import w9.q0_2;

/**
 * Wires each view model stream to the binder that applies it to the bottom navigation view.
 */
public final class BottomNavigationBinder implements ContentBinder {
    @Override
    public final ServiceRegistry getServices() {
        return ServiceContainer.Companion.get();
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding binding, ViewModel viewModel) {
        BottomNavigationBinding navigationBinding = (BottomNavigationBinding) binding;
        BottomNavigationViewModel navigationViewModel = (BottomNavigationViewModel) viewModel;
        FlowBinder.collect(navigationViewModel.tabItems, coroutineScope, new MenuItemsBinder(navigationBinding, null));
        BottomNavigationView bottomNavigation = navigationBinding.bottomNavigation;
        FlowBinder.collectFrom(androidx.activity.p_2.c(new MenuItemSelectionFlow(bottomNavigation, null)), coroutineScope, new MenuItemSelectionBinder(navigationBinding, null));
        VisibilityBinder visibilityBinder = new VisibilityBinder(navigationBinding, null);
        FlowBinder.collect(navigationViewModel.softKeyboardVisible, coroutineScope, visibilityBinder);
        ColorBinder colorBinder = new ColorBinder(this, navigationBinding, null);
        g_2 softKeyboardState = navigationViewModel.softKeyboardState;
        // The same ColorSet stream styles the bar here and, through colorFlow below, its badges.
        FlowBinder.collect(softKeyboardState, coroutineScope, colorBinder);
        FlowBinder.collect(navigationViewModel.selectedTab, coroutineScope, new SelectedItemBinder(navigationBinding, null));
        Flow colorFlow = i0_2.g(softKeyboardState);
        Flow badgedTabsFlow = i0_2.g(navigationViewModel.badgedTabs);
        BadgeTabsCombiner badgeTabsCombiner = new BadgeTabsCombiner(3, null);
        // BadgeTabsCombiner pairs colors with badge states, so BadgeBinder always gets both
        // together.
        FlowBinder.collectFrom(new q0_2(colorFlow, badgedTabsFlow, badgeTabsCombiner), coroutineScope, new BadgeBinder(navigationBinding, null));
    }
}
