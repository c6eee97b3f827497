/*
 * Applies a section heading view model to its binding. When a style is present it colors the
 * spacer and the text, sets the spacer's minimum height and pads the text. It then shows both
 * views only when the title is non-null.
 */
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
        View root = binding.userMenuSectionHeadingSpacer;
        TextView titleView = binding.userMenuSectionHeadingText;
        UserMenuStyle style = viewModel.style;
        // With a null style no colors, height or padding are set, so the views keep whatever
        // values they already had.
        if (style != null) {
            int backgroundColor = style.backgroundColor;
            root.setBackgroundColor(backgroundColor);
            MenuPadding menuPadding = style.padding;
            root.setMinimumHeight(menuPadding.minHeight);
            titleView.setTextColor(style.headingTextColor);
            menuPadding.applyTo(titleView);
            titleView.setBackgroundColor(backgroundColor);
        }
        Intrinsics.checkNotNullExpressionValue(root, "userMenuSectionHeadingSpacer");
        String title = viewModel.title;
        // The view model stores blank titles as null, so a missing or blank title hides both the
        // spacer and the text, while a title like "Account" shows both.
        int visibility = title == null ? View.GONE : View.VISIBLE;
        root.setVisibility(visibility);
        titleView.setText(title);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
    }
}
