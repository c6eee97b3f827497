/*
 * Wires a navigation menu view to its view model inside a given coroutine scope. The theme flow is
 * bound first. Next an adapter is resolved from the Koin container and attached to the
 * RecyclerView. Finally the menu item flow is bound so that updates are pushed into that adapter.
 * The adapter must be resolved before the list updater is built, because the updater is created
 * with it.
 */
package app.content.binding;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binder.ContentBinder;
import app.binder.FlowBinder;
import app.databinding.NavigationMenuBinding;
import app.menu.AdapterBinding;
import app.menu.NavigationMenuAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;

public final class NavigationMenuBinder implements ContentBinder {

    @Override
    public final org.koin.core.Koin getKoin() {
        // Every lookup here goes to the process-wide Koin instance held by GlobalContext.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding rootBinding, ViewModel rootViewModel) {
        // The casts run before the null checks, so a binding or view model of the wrong type
        // throws ClassCastException first.
        NavigationMenuBinding binding = (NavigationMenuBinding) rootBinding;
        NavigationMenuViewModel viewModel = (NavigationMenuViewModel) rootViewModel;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        NavigationMenuThemeBinder navigationMenuThemeBinder = new NavigationMenuThemeBinder(binding, null);
        FlowBinder.bind(viewModel.themeLive, coroutineScope, navigationMenuThemeBinder);

        // The parameters carry the coroutine scope into the container's construction of the
        // adapter.
        NavigationMenuAdapterParameters adapterParameters = new NavigationMenuAdapterParameters(coroutineScope);
        // Resolved from the component's own scope if it has one, else from the root scope of the global container.
        NavigationMenuAdapter adapter = (NavigationMenuAdapter) ((Object) this instanceof org.koin.core.component.KoinScopeComponent
                ? ((org.koin.core.component.KoinScopeComponent) (Object) this).getScope()
                : org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(NavigationMenuAdapter.class), null, adapterParameters);
        RecyclerView recyclerView = binding.recyclerView;
        // The string is only the label used in the exception message if the view is null.
        Intrinsics.checkNotNullExpressionValue(recyclerView, "navigationMenuItems");
        // The adapter is attached before the item flow is bound, so the first list update already
        // has a place to go.
        AdapterBinding.bindAdapter(recyclerView, adapter);

        FlowBinder.bind(viewModel.menuItems, coroutineScope, new NavigationMenuListUpdater(binding, adapter, null));
    }
}
