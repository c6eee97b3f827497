/*
 * Forwards a boolean callback to the navigation menu view model of a bound module screen. The host
 * is cast to ModuleScreenBinding on every change, and a missing view model or menu drops the
 * value.
 */
package app.listeners;

import app.databinding.ModuleScreenBinding;

import callbacks.BooleanCallback;

import plugin.FullscreenPluginViewModel;

public final class BooleanCallbackAdapter implements BooleanCallback {
    public final BooleanCallbackHost host;

    public interface BooleanCallbackHost {
    }

    public BooleanCallbackAdapter(BooleanCallbackHost booleanCallbackHost) {
        this.host = booleanCallbackHost;
    }

    @Override
    public final void onChanged(boolean value) {
        // The host must be a ModuleScreenBinding or this cast throws ClassCastException; the empty
        // host interface does not ensure that.
        FullscreenPluginViewModel viewModel = ((ModuleScreenBinding) this.host).viewModel;
        // The drawer's open state goes to the bound screen's navigation menu.
        if (viewModel != null && viewModel.navigationMenuViewModel != null) {
            viewModel.navigationMenuViewModel.onDrawerStateChanged(value);
        }
    }
}
