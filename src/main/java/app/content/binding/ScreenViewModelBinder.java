/*
 * Binds the root screen by handing one view model and its binding to five concurrent coroutines,
 * one each for bottom navigation, toolbar, content area, navigation and connectivity, all started
 * in the caller's scope. The binder also gives those steps a registry of binders, which is
 * resolved from Koin only when a step first reads service. Koin must therefore be started before
 * any step uses service.
 */
package app.content.binding;

import app.binder.BinderRegistry;
import app.binder.ContentBinder;
import app.databinding.ScreenViewModelBinding;

public final class ScreenViewModelBinder implements ContentBinder {
    /**
     * SYNCHRONIZED means the registry is resolved once, under a lock, so steps reading it from
     * different threads share one instance.
     */
    public final kotlin.Lazy<BinderRegistry> service;

    public ScreenViewModelBinder() {
        // Passing this from the constructor works because the lambda only runs on the first read
        // of service, after construction.
        this.service = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new BinderRegistryLambda(this));
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        // GlobalContext.get() throws IllegalStateException if Koin has not been started.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final void bind(kotlinx.coroutines.CoroutineScope coroutineScope, androidx.viewbinding.ViewBinding rootBinding, androidx.lifecycle.ViewModel model) {
        // The casts run before the named checks, so a binding or model of another type throws
        // ClassCastException first.
        ScreenViewModelBinding binding = (ScreenViewModelBinding) rootBinding;
        ScreenViewModel viewModel = (ScreenViewModel) model;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // Each bind step starts as its own coroutine in coroutineScope, all sharing the view
        // model, the binding and this binder.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BottomNavigationBindCoroutine(viewModel, binding, this, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToolbarBindCoroutine(viewModel, binding, this, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ContentAreaBindCoroutine(viewModel, binding, this, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NavigationBindCoroutine(viewModel, binding, this, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ConnectivityBindCoroutine(viewModel, binding, this, null));
    }

    // Resolves the browser service from the component's own scope, or from the root scope otherwise.
    public static final class BinderRegistryLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final org.koin.core.component.KoinComponent component;

        public BinderRegistryLambda(org.koin.core.component.KoinComponent component) {
            super(0);
            this.component = component;
        }

        @Override
        public final Object invoke() {
            org.koin.core.component.KoinComponent component = this.component;
            // The lookup uses a null qualifier and no parameters, so it returns the single unnamed
            // BinderRegistry definition.
            return (component instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BinderRegistry.class), null, null);
        }
    }
}
