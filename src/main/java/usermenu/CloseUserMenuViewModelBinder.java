/*
 * Binds a close row. It casts the generic binding and model to the close-row types and shows the
 * title. Clicks on the text view become a flow that FlowBinder collects in the given scope with
 * CloseUserMenuBindBlock, which calls onClick.
 */
package usermenu;

import android.view.View;

import androidx.lifecycle.ViewModel;

import app.binder.ContentBinder;
import app.binder.FlowBinder;
import app.binder.ViewClicksProducer;

import app.databinding.TextBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class CloseUserMenuViewModelBinder implements ContentBinder {
    @Override
    public final org.koin.core.Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, androidx.viewbinding.ViewBinding rootBinding, ViewModel model) {
        // The casts run before the null checks. A model of the wrong type fails with
        // ClassCastException, while a null model passes the cast and fails at the checks below.
        TextBinding binding = (TextBinding) rootBinding;
        CloseUserMenuViewModel viewModel = (CloseUserMenuViewModel) model;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        android.widget.TextView textView = binding.textView;
        // The title is both the row's text and its content description.
        textView.setText(viewModel.title); textView.setContentDescription(viewModel.title);
        FlowBinder.bind(kotlinx.coroutines.flow.FlowKt.callbackFlow(new ViewClicksProducer(textView, null)), coroutineScope, new CloseUserMenuBindBlock(viewModel, null));
    }
}
