package usermenu;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModel;

import app.binder.ContentBinder;
import app.binder.FlowBinder;
import app.binder.ViewClicksProducer;

import app.databinding.UserMenuSectionLinkViewModelBinding;

import images.ImageBindings;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import style.UserMenuStyle;

public final class UserMenuSectionLinkViewModelBinder implements ContentBinder {
    @Override
    public final org.koin.core.Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, androidx.viewbinding.ViewBinding rootBinding, ViewModel model) {
        UserMenuSectionLinkViewModelBinding binding = (UserMenuSectionLinkViewModelBinding) rootBinding;
        UserMenuSectionLinkViewModel viewModel = (UserMenuSectionLinkViewModel) model;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // str is the icon URL; it decides both the padding and the icon visibility below.
        String str = viewModel.url;
        UserMenuStyle style = viewModel.style;
        View $this$bind_u24lambda_u240 = binding.userMenuSectionLinkHeadingSpace;
        // Without a style, the colors, text sizes and padding stay as the layout defines them.
        if (style != null) {
            $this$bind_u24lambda_u240.setBackgroundColor(style.backgroundColor);
            binding.userMenuSectionLinkContainer.setBackgroundColor(style.dividerColor);
            LinearLayout linearLayout = binding.navMenuTextContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "navMenuTextContainer");
            // Padding follows the subtitle: subtitlePadding when the link has one, titlePadding
            // otherwise.
            (viewModel.subtitle != null ? style.subtitlePadding : style.titlePadding).applyTo(linearLayout);
            // The first state set pairs with pressedTextColor. The empty set matches any state, so
            // textColor is the fallback. Order matters because the first match wins.
            binding.navmenuItemTitle.setTextColor(new ColorStateList(new int[][] {{16842919}, new int[0]}, new int[] {style.pressedTextColor, style.textColor}));
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the style's sizes are applied as raw
            // pixels.
            binding.navmenuItemTitle.setTextSize(0, style.titleTextSize);
            binding.navmenuItemSubtitle.setTextColor(style.subtitleTextColor);
            binding.navmenuItemSubtitle.setTextSize(0, style.subtitleTextSize);
        }
        Intrinsics.checkNotNullExpressionValue($this$bind_u24lambda_u240, "userMenuSectionLinkHeadingSpace");
        // The spacer shows only when headingVisible is set.
        int visibility = viewModel.headingVisible ? 0 : 8;
        $this$bind_u24lambda_u240.setVisibility(visibility);
        View linearLayout2 = binding.userMenuSectionLinkContainer;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "userMenuSectionLinkContainer");
        // The container's flow drives onClick through UserMenuSectionLinkBindBlock.
        FlowBinder.bind(kotlinx.coroutines.flow.FlowKt.callbackFlow(new ViewClicksProducer(linearLayout2, null)), coroutineScope, new UserMenuSectionLinkBindBlock(viewModel, null));
        ImageView $this$bind_u24lambda_u241 = binding.userMenuSectionLinkIcon;
        Intrinsics.checkNotNull($this$bind_u24lambda_u241);
        int visibility2 = str != null ? 0 : 8;
        $this$bind_u24lambda_u241.setVisibility(visibility2);
        $this$bind_u24lambda_u241.setContentDescription(viewModel.contentDescription);
        // load is called even when str is null; the icon is already hidden in that case.
        ImageBindings.load($this$bind_u24lambda_u241, str);
        binding.navmenuItemTitle.setText(viewModel.title);
        binding.navmenuItemSubtitle.setText(viewModel.subtitle);
        // A null subtitle hides its view after the text has been set to null.
        binding.navmenuItemSubtitle.setVisibility(viewModel.subtitle != null ? 0 : 8);
    }
}
