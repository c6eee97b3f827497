package app.content.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import app.databinding.BrowserControlBinding;
import app.databinding.ConstraintFrameBinding;
import app.databinding.WebRefreshBinding;

import app.viewmodel.BrowserService;
import app.viewmodel.ContentBinder;
import app.viewmodel.FlowBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

/**
 * Binds the web view screen. It fills two containers of the frame: one with the web refresh layout
 * and one with the browser control. Then it launches one coroutine for each.
 */
public final class WebViewFragmentBinder implements ContentBinder {
    public final a9.c_2 browserService;

    public WebViewFragmentBinder() {
        a9.e_2[] lazyModes = a9.e_2.$VALUES;
        // The supplied function resolves BrowserService by its Kotlin class with a null qualifier.
        // It uses the binder's own scope when it is a dd.b_2, otherwise the one reached through
        // b().
        browserService = a9.d_2.s(new Function0<Object>() {
            @Override
            public Object invoke() {
                dd.a_2 component = WebViewFragmentBinder.this;
                // Resolve from the component's own scope if it has one, otherwise from the root scope
                return (component instanceof dd.b_2
                        ? ((dd.b_2) component).a()
                        : ((md.b_2) component.b().a).b).a(null, Reflection.getOrCreateKotlinClass(BrowserService.class));
            }
        });
    }

    @Override
    public final va.c_2 b() {
        return dd.a_2.a_3.a();
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding,
                     ViewModel model) {
        ViewBinding rootBinding;

        // These casts run before the null checks. A binding or model of another type fails with
        // ClassCastException, while null passes the cast and is caught by the checks below.
        ConstraintFrameBinding binding = (ConstraintFrameBinding) viewBinding;
        WebViewViewModel viewModel = (WebViewViewModel) model;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");

        FrameLayout viewContainer = binding.webViewViewModelContainer;
        Intrinsics.checkNotNullExpressionValue(viewContainer, "webViewViewModelContainer");

        rootBinding = FlowBinder.bind(viewContainer, WebViewBinding.INFLATER, true);
        Intrinsics.checkNotNull(rootBinding);

        // The bound layout must be a WebRefreshBinding, or this cast throws.
        WebRefreshBinding childBinding = (WebRefreshBinding) rootBinding;

        t9.s1_2.b(coroutineScope, null, null, new WebContentBindLaunch(this, viewModel, coroutineScope, childBinding, null), 3);

        FrameLayout left = binding.browserControl;
        Intrinsics.checkNotNullExpressionValue(left, "browserControl");
        // The control is shown only when openInNativeBrowser is true. Otherwise it is GONE and
        // takes no space, but it is still inflated into below.
        left.setVisibility(viewModel.openInNativeBrowser ? View.VISIBLE : View.GONE);

        rootBinding = FlowBinder.bind(left, InternalBrowserControlBinding.INFLATER, true);
        Intrinsics.checkNotNull(rootBinding);
        BrowserControlBinding binding2 = (BrowserControlBinding) rootBinding;

        t9.s1_2.b(coroutineScope, null, null, new WebContentBindCoroutine(this, viewModel, coroutineScope, binding2, null), 3);
    }
}
