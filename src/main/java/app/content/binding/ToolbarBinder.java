package app.content.binding;

import app.binder.BrowserService;
import app.binder.ContentBinder;
import app.databinding.ScreenViewModelBinding;

public final class ToolbarBinder implements ContentBinder {
    public final a9.c_2 service;

    public ToolbarBinder() {
        a9.e_2[] modes = a9.e_2.$VALUES;
        this.service = a9.d_2.s(new BrowserServiceLambda(this));
    }

    @Override
    public final va.c_2 b() {
        return dd.a_2.a_3.a();
    }

    @Override
    public final void bind(t9.f0_2 coroutineScope, w1.a_2 rootBinding, androidx.lifecycle.g1_2 model) {
        // The casts run before the named checks, so a binding or model of another type throws
        // ClassCastException first.
        ScreenViewModelBinding binding = (ScreenViewModelBinding) rootBinding;
        BrowserViewModel viewModel = (BrowserViewModel) model;
        l9.l_2.e(coroutineScope, "coroutineScope");
        l9.l_2.e(binding, "binding");
        l9.l_2.e(viewModel, "viewModel");
        // Each bind step starts as its own coroutine in coroutineScope, all sharing the view
        // model, the binding and this binder.
        t9.s1_2.b(coroutineScope, null, null, new ScreenBindCoroutine(viewModel, binding, this, null), 3);
        t9.s1_2.b(coroutineScope, null, null, new ToolbarBindCoroutine(viewModel, binding, this, null), 3);
        t9.s1_2.b(coroutineScope, null, null, new ScreenBindCoroutine2(viewModel, binding, this, null), 3);
        t9.s1_2.b(coroutineScope, null, null, new NavigationBindCoroutine(viewModel, binding, this, null), 3);
    }

    // Resolves the browser service from the component's own scope, or from the root scope otherwise.
    public static final class BrowserServiceLambda extends l9.m_2 implements k9.a_2 {
        public final dd.a_2 component;

        public BrowserServiceLambda(dd.a_2 component) {
            this.component = component;
            super(0);
        }

        @Override
        public final Object c() {
            dd.a_2 component = this.component;
            return (component instanceof dd.b_2 ? ((dd.b_2) component).a() : ((md.b_2) component.b().a).b).a(null, l9.x_2.a(BrowserService.class));
        }
    }
}
