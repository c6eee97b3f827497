package app.content.binding;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binder.ContentBinder;
import app.binder.FlowBinderUI;
import app.databinding.NavigationMenuBinding;
import app.menu.AdapterBinding;
import app.menu.NavigationMenuAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;

public final class NavigationMenuBinder implements ContentBinder {

    @Override
    public final va.c_2 b() {
        return dd.a_2.a_3.a();
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding rootBinding, ViewModel rootViewModel) {
        NavigationMenuBinding binding = (NavigationMenuBinding) rootBinding;
        NavigationMenuViewModel viewModel = (NavigationMenuViewModel) rootViewModel;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        NavigationMenuThemeBinder navigationMenuThemeBinder = new NavigationMenuThemeBinder(binding, null);
        FlowBinderUI.bind(viewModel.appUrlSource, coroutineScope, navigationMenuThemeBinder);

        OpenLinkHandler itemClickHandler = new OpenLinkHandler(coroutineScope);
        // Resolved from the component's own scope if it has one, else from the root scope of the global container.
        NavigationMenuAdapter adapter = (NavigationMenuAdapter) ((Object) this instanceof dd.b_2
                ? ((dd.b_2) (Object) this).a()
                : ((md.b_2) dd.a_2.a_3.a().a).b)
                .a(itemClickHandler, Reflection.getOrCreateKotlinClass(NavigationMenuAdapter.class));
        RecyclerView recyclerView = binding.navigationMenuItems;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "navigationMenuItems");
        AdapterBinding.bindAdapter(recyclerView, adapter);

        FlowBinderUI.bind(viewModel.menuItems, coroutineScope, new NavigationMenuListUpdater(binding, adapter, null));
    }
}
