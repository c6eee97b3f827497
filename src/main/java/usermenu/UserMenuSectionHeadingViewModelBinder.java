package usermenu;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import app.binder.ContentBinder;

import databinding.UserMenuSectionHeadingViewModelBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import style.MenuPadding;
import style.UserMenuStyle;

public final class UserMenuSectionHeadingViewModelBinder implements ContentBinder {
    @Override
    public final org.koin.core.Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, androidx.viewbinding.ViewBinding rootBinding, ViewModel model) {
        UserMenuSectionHeadingViewModelBinding binding = (UserMenuSectionHeadingViewModelBinding) rootBinding;
        UserMenuSectionHeadingViewModel viewModel = (UserMenuSectionHeadingViewModel) model;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // Despite its name, root is the spacer view, not the binding's root.
        View root = binding.userMenuSectionHeadingSpacer;
        TextView titleView = binding.userMenuSectionHeadingText;
        UserMenuStyle style = viewModel.style;
        // Without a style, the colors, padding and minimum height stay as the layout defines them.
        if (style != null) {
            int $this$bind_u24lambda_u240 = style.backgroundColor;
            root.setBackgroundColor($this$bind_u24lambda_u240);
            MenuPadding menuPadding = style.padding;
            root.setMinimumHeight(menuPadding.minHeight);
            titleView.setTextColor(style.headingTextColor);
            menuPadding.applyTo(titleView);
            // The text gets the same background color as the spacer.
            titleView.setBackgroundColor($this$bind_u24lambda_u240);
        }
        Intrinsics.checkNotNullExpressionValue(root, "userMenuSectionHeadingSpacer");
        String str = viewModel.title;
        // A null title hides both the spacer and the text. Here 8 is View.GONE and 0 is
        // View.VISIBLE.
        int visibility = str == null ? 8 : 0;
        root.setVisibility(visibility);
        titleView.setText(str);
        titleView.setVisibility(str == null ? 8 : 0);
    }
}
