/*
 * Applies a section-link view model to its row. With a style present it sets colors, text sizes
 * and padding. It then shows the heading space per headingVisible and sends clicks on the link
 * container through a click flow and UserMenuSectionLinkBindBlock to onClick. Finally it shows and
 * loads the icon from url and fills the title and subtitle.
 */
package usermenu;

import android.content.res.ColorStateList;
import android.util.TypedValue;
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
        // iconUrl is the icon URL; it decides both the padding and the icon visibility below.
        String iconUrl = viewModel.url;
        UserMenuStyle style = viewModel.style;
        View headingSpace = binding.userMenuSectionLinkHeadingSpace;
        // A null style leaves colors, sizes and padding as the views already have them; every step
        // after this block runs either way.
        if (style != null) {
            headingSpace.setBackgroundColor(style.backgroundColor);
            // The heading space takes the menu background color, while the link container takes
            // the divider color.
            binding.userMenuSectionLinkContainer.setBackgroundColor(style.dividerColor);
            LinearLayout textContainer = binding.navMenuTextContainer;
            Intrinsics.checkNotNullExpressionValue(textContainer, "navMenuTextContainer");
            // Padding follows the subtitle: subtitlePadding when the link has one, titlePadding
            // otherwise.
            (viewModel.subtitle != null ? style.subtitlePadding : style.titlePadding).applyTo(textContainer);
            // Pressed must come first. The empty state set matches every state and the first
            // matching entry wins, so a pressed title uses pressedTextColor and any other state
            // uses textColor.
            binding.navmenuItemTitle.setTextColor(new ColorStateList(new int[][] {{android.R.attr.state_pressed}, new int[0]}, new int[] {style.pressedTextColor, style.textColor}));
            // Sizes are in raw pixels, so the style values are applied as-is with no density
            // scaling.
            binding.navmenuItemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.titleTextSize);
            binding.navmenuItemSubtitle.setTextColor(style.subtitleTextColor);
            binding.navmenuItemSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.subtitleTextSize);
        }
        Intrinsics.checkNotNullExpressionValue(headingSpace, "userMenuSectionLinkHeadingSpace");
        int visibility = viewModel.headingVisible ? View.VISIBLE : View.GONE;
        headingSpace.setVisibility(visibility);
        View container = binding.userMenuSectionLinkContainer;
        Intrinsics.checkNotNullExpressionValue(container, "userMenuSectionLinkContainer");
        // Clicks anywhere on the container, not just on the title, run onClick through
        // UserMenuSectionLinkBindBlock.
        FlowBinder.bind(kotlinx.coroutines.flow.FlowKt.callbackFlow(new ViewClicksProducer(container, null)), coroutineScope, new UserMenuSectionLinkBindBlock(viewModel, null));
        ImageView icon = binding.userMenuSectionLinkIcon;
        Intrinsics.checkNotNull(icon);
        int iconVisibility = iconUrl != null ? View.VISIBLE : View.GONE;
        icon.setVisibility(iconVisibility);
        icon.setContentDescription(viewModel.contentDescription);
        // load is called even when iconUrl is null; the icon is already hidden in that case.
        ImageBindings.load(icon, iconUrl);
        binding.navmenuItemTitle.setText(viewModel.title);
        binding.navmenuItemSubtitle.setText(viewModel.subtitle);
        // The subtitle is hidden only when it is null, so an empty string still shows, unlike
        // section titles, which are treated as absent when blank.
        binding.navmenuItemSubtitle.setVisibility(viewModel.subtitle != null ? View.VISIBLE : View.GONE);
    }
}
