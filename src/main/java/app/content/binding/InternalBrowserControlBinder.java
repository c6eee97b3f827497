/*
 * Connects the internal browser control bar to its view model inside the given coroutine scope.
 * controlState is collected into a binder built on the whole binding. The back, forward and
 * refresh buttons each follow a boolean flow for their enabled state, and the open-external button
 * has only a click binding. Every button's clicks become a callback flow, collected by a coroutine
 * that holds the view model.
 */
package app.content.binding;

import android.view.View;
import android.widget.ImageButton;
import app.binder.ContentBinder;
import app.binder.FlowBinder;
import app.binder.ViewClicksProducer;
import app.databinding.BrowserControlBinding;

public final class InternalBrowserControlBinder implements ContentBinder {
    @Override
    public final org.koin.core.Koin getKoin() {
        // Reads Koin from the global context, so Koin has to be started before this is called.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final void bind(kotlinx.coroutines.CoroutineScope coroutineScope, androidx.viewbinding.ViewBinding rootBinding, androidx.lifecycle.ViewModel model) {
        // These casts run before the null checks, so a wrong binding or view model type fails with
        // ClassCastException. A null value passes the cast and is then caught by the checks below.
        BrowserControlBinding binding = (BrowserControlBinding) rootBinding;
        InternalBrowserControlViewModel viewModel = (InternalBrowserControlViewModel) model;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // Each binder starts with a null completion. As the binders shown here do, create makes a
        // new instance with the real continuation for each value.
        FlowBinder.collectContent(viewModel.controlState, coroutineScope, new InternalBrowserControlTintBinder(binding, null));
        // Each button follows its enabled state and forwards its clicks to the view model.
        ImageButton backButton = binding.internalBrowserControlBackButton;
        FlowBinder.collectState(viewModel.canGoBack, coroutineScope, new BackButtonEnabledBinder(backButton, null));
        FlowBinder.collectEvents(kotlinx.coroutines.flow.FlowKt.callbackFlow(new ViewClicksProducer(backButton, null)), coroutineScope, new BackActionHandler(viewModel, null));
        ImageButton forwardButton = binding.internalBrowserControlForwardButton;
        FlowBinder.collectState(viewModel.canGoForward, coroutineScope, new ForwardButtonEnabledBinder(forwardButton, null));
        FlowBinder.collectEvents(kotlinx.coroutines.flow.FlowKt.callbackFlow(new ViewClicksProducer(forwardButton, null)), coroutineScope, new InternalGoForwardCoroutine(viewModel, null));
        // Kept as a plain View because only its clicks are used.
        View openExternalButton = binding.internalBrowserControlOpenExternalButton;
        FlowBinder.collectEvents(kotlinx.coroutines.flow.FlowKt.callbackFlow(new ViewClicksProducer(openExternalButton, null)), coroutineScope, new OpenExternalCoroutine(viewModel, null));
        ImageButton refreshButton = binding.internalBrowserControlRefreshButton;
        FlowBinder.collectState(viewModel.canRefresh, coroutineScope, new RefreshButtonEnabledBinder(refreshButton, null));
        FlowBinder.collectEvents(kotlinx.coroutines.flow.FlowKt.callbackFlow(new ViewClicksProducer(refreshButton, null)), coroutineScope, new InternalRefreshCoroutine(viewModel, null));
    }
}
