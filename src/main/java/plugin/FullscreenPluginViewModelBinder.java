package plugin;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;

import app.content.binding.NavigationMenuViewModel;
import app.databinding.NavigationMenuBinding;

import app.databinding.ScreenViewModelBinding;
import app.binder.BinderRegistry;
import app.binder.ContentBinder;
import app.binder.FlowBinder;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;

public final class FullscreenPluginViewModelBinder implements ContentBinder {
    /** The binder registry, resolved on first use. */
    public final kotlin.Lazy<BinderRegistry> binderRegistry;

    public FullscreenPluginViewModelBinder() {
        binderRegistry = LazyKt.lazy(new BinderRegistryLookup(this));
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding rootBinding, ViewModel viewModel) {
        // These casts throw ClassCastException unless the binding is a ScreenViewModelBinding and the
        // view model a FullscreenPluginScreenViewModel. Nulls pass the casts and fail at the checks
        // below.
        ScreenViewModelBinding binding = (ScreenViewModelBinding) rootBinding;
        FullscreenPluginScreenViewModel pluginViewModel = (FullscreenPluginScreenViewModel) viewModel;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(pluginViewModel, "viewModel");
        // Toolbar values are handled by a new FullscreenPluginBindContinuation tied to the given
        // coroutineScope.
        FlowBinder.bindScoped(pluginViewModel.toolbarViewModel, coroutineScope, new FullscreenPluginBindContinuation(binding, this, null));
        // The drawer menu goes into the navigation menu container, bound by its registered binder.
        NavigationMenuViewModel menuViewModel = pluginViewModel.navigationMenuViewModel;
        if (menuViewModel != null) {
            BinderRegistry service = binderRegistry.getValue();
            binding.navigationMenuContainer.removeAllViews();
            ViewBinding menuBinding = NavigationMenuBinding.inflate(LayoutInflater.from(binding.navigationMenuContainer.getContext()), binding.navigationMenuContainer, true);
            service.binderFor(menuViewModel).bind(coroutineScope, menuBinding, menuViewModel);
        }
    }

    /**
     * Resolves the {@link BinderRegistry} from the component's scope.
     */
    public static final class BinderRegistryLookup extends Lambda implements Function0 {
        public final org.koin.core.component.KoinComponent serviceContainer;

        public BinderRegistryLookup(org.koin.core.component.KoinComponent serviceContainer) {
            super(0);
            this.serviceContainer = serviceContainer;
        }

        @Override
        public final Object invoke() {
            org.koin.core.component.KoinComponent component = this.serviceContainer;
            // The lookup key is the Kotlin class of BinderRegistry, with null passed as the first
            // argument.
            return (component instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(BinderRegistry.class), null, null);
        }
    }
}
