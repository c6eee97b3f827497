/*
 * Binds a WebContentViewModel into a two-frame layout. The right frame receives the web view and
 * refresh layout, updated by a WebContentBindLaunch coroutine. The left frame holds the browser
 * controls, shown only when openInNativeBrowser is set and driven by a ControlBarBindCoroutine.
 * Both coroutines are children of the caller's scope and end when it is cancelled.
 */
package app.content.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import app.databinding.BrowserControlBinding;
import app.databinding.ConstraintFrameBinding;
import app.databinding.WebRefreshBinding;

import app.binder.BinderRegistry;
import app.binder.ContentBinder;
import app.binder.FlowBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

public final class WebContentViewModelBinder implements ContentBinder {
    /**
     * Resolved once, on first access, under a lock, so concurrent first reads get the same
     * instance.
     */
    public final kotlin.Lazy binderRegistry;

    public WebContentViewModelBinder() {
        // The supplied function resolves BinderRegistry by its Kotlin class with a null qualifier.
        // It uses the binder's own scope when it is a KoinScopeComponent, otherwise the one reached through
        // getKoin().
        binderRegistry = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new Function0<Object>() {
            @Override
            public Object invoke() {
                org.koin.core.component.KoinComponent component = WebContentViewModelBinder.this;
                // Resolve from the component's own scope if it has one, otherwise from the root scope
                return (component instanceof org.koin.core.component.KoinScopeComponent
                        ? ((org.koin.core.component.KoinScopeComponent) component).getScope()
                        : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(BinderRegistry.class), null, null);
            }
        });
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        // Returns the process-wide Koin instance, so Koin must be started before binderRegistry is
        // first read.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding,
                     ViewModel model) {
        ViewBinding rootBinding;

        // These casts fix the expected types: any other binding or model fails with a
        // ClassCastException before the null checks run.
        ConstraintFrameBinding binding = (ConstraintFrameBinding) viewBinding;
        WebContentViewModel viewModel = (WebContentViewModel) model;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");

        FrameLayout viewContainer = binding.rightFrame;
        Intrinsics.checkNotNullExpressionValue(viewContainer, "webViewViewModelContainer");

        rootBinding = FlowBinder.bind(viewContainer, WebViewInflater.INFLATER, true);
        // A null binding result fails here, before anything is launched for the web view.
        Intrinsics.checkNotNull(rootBinding);

        WebRefreshBinding childBinding = (WebRefreshBinding) rootBinding;

        // DEFAULT start only schedules the coroutine, so bind goes on to the browser controls
        // without waiting for the web view updates.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WebContentBindLaunch(this, viewModel, coroutineScope, childBinding, null));

        FrameLayout browserControl = binding.leftFrame;
        Intrinsics.checkNotNullExpressionValue(browserControl, "browserControl");
        // Visibility is set before the controls are inflated and bound, and the controls are bound
        // even when hidden.
        browserControl.setVisibility(viewModel.openInNativeBrowser ? View.VISIBLE : View.GONE);

        rootBinding = FlowBinder.bind(browserControl, InternalBrowserControlInflater.INFLATER, true);
        Intrinsics.checkNotNull(rootBinding);
        BrowserControlBinding binding2 = (BrowserControlBinding) rootBinding;

        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ControlBarBindCoroutine(this, viewModel, coroutineScope, binding2, null));
    }
}
