/*
 * Binds a connectivity message view model to a layout with an icon and a label. bind casts the
 * generic binding and view model to those types. It then feeds the root view's attach-state flow
 * to a coroutine built from the view model, sets the label to the offline message, and ties the
 * icon's visibility to the online state. Both flows are collected in the given scope.
 */
package app.content;

import android.widget.LinearLayout;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;
import app.binder.ContentBinder;
import app.binder.FlowBinder;
import app.content.binding.ViewAttachStateProducer;
import app.databinding.LinearImageTextBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ConnectivityMessageViewModelBinder implements ContentBinder {
   @Override
   public final void bind(final CoroutineScope coroutineScope, final ViewBinding binding, final ViewModel viewModel) {
      // The casts come before the null checks, so a binding or view model of the wrong type fails
      // with ClassCastException.
      LinearImageTextBinding textBinding = (LinearImageTextBinding) binding;
      ConnectivityMessageViewModel connectivityMessageViewModel = (ConnectivityMessageViewModel) viewModel;
      Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
      Intrinsics.checkNotNullParameter(textBinding, "binding");
      Intrinsics.checkNotNullParameter(connectivityMessageViewModel, "viewModel");
      LinearLayout root = textBinding.root;
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      FlowBinder.bindFlow(kotlinx.coroutines.flow.FlowKt.callbackFlow(new ViewAttachStateProducer(root, null)), coroutineScope, new ConnectivityMessageBinderCoroutine(connectivityMessageViewModel, null));
      // The label is set once, at bind time, and is not bound to later changes.
      textBinding.labelView.setText(connectivityMessageViewModel.offlineMessage);
      FlowBinder.bindState(connectivityMessageViewModel.isOnline, coroutineScope, new BusyVisibilityCollector(textBinding, null));
   }

   @Override
   public final org.koin.core.Koin getKoin() {
      // Returns the global Koin instance.
      return org.koin.core.context.GlobalContext.INSTANCE.get();
   }
}
