package usermenu;

import android.view.View;

import androidx.lifecycle.ViewModel;

import binder.ContentBinder;
import binder.FlowBinder;
import binder.ViewFlowBlock;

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
        // The casts come before the null checks. A wrong type fails with ClassCastException, while
        // a null passes the cast and fails the check below.
        TextBinding binding = (TextBinding) rootBinding;
        CloseUserMenuViewModel viewModel = (CloseUserMenuViewModel) model;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        View $this$bind_u24lambda_u240 = binding.root;
        // The title is used only as the content description; no text is set on the root here.
        $this$bind_u24lambda_u240.setContentDescription(viewModel.title);
        // The root view and a block that runs onClick are handed to FlowBinder.bind.
        FlowBinder.bind(kotlinx.coroutines.flow.FlowKt.callbackFlow(new ViewFlowBlock($this$bind_u24lambda_u240, null)), coroutineScope, new CloseUserMenuBindBlock(viewModel, null));
    }
}
