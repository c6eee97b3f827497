/*
 * Binds the menu footer's TextView to a ContentItemViewModel. bind applies the background, text
 * and text colour once, then collects the view's clicks in the caller's coroutine scope and hands
 * each one to MenuFooterClickHandler. The collection lasts as long as that scope, so the scope's
 * owner decides when clicks stop being handled.
 */
package app.content.binding;

import android.widget.TextView;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;
import app.binder.ViewClicksProducer;
import app.binder.ContentBinder;
import app.binder.FlowBinder;
import app.databinding.FooterBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Implementation of the {@link ContentBinder}, responsible for setting styling and click behaviour for the menu footer and
 * binding to a {@link ContentItemViewModel}.
 */
public final class MenuFooterViewModelBinder implements ContentBinder {


    @Override
    public final org.koin.core.Koin getKoin() {
        // Resolves the globally started Koin instance, and fails if Koin has not been started.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding binding, ViewModel viewModel) {
        // A binding or view model of another type fails these casts before the null checks run.
        FooterBinding footerBinding = (FooterBinding) binding;
        ContentItemViewModel contentItemViewModel = (ContentItemViewModel) viewModel;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(footerBinding, "binding");
        Intrinsics.checkNotNullParameter(contentItemViewModel, "viewModel");
        int backgroundColor = contentItemViewModel.style.backgroundColor;
        TextView textView = footerBinding.textView;
        textView.setBackgroundColor(backgroundColor);
        textView.setText(contentItemViewModel.html);
        textView.setTextColor(contentItemViewModel.textColor);
        // Clickability follows hasLink, and MenuFooterClickHandler also checks the link itself
        // before opening anything.
        textView.setClickable(contentItemViewModel.hasLink);
        FlowBinder.collectIn(kotlinx.coroutines.flow.FlowKt.callbackFlow(new ViewClicksProducer(textView, null)), coroutineScope, new MenuFooterClickHandler(contentItemViewModel, null));
    }
}
