package toolbar;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;
import android.view.MenuItem;

import androidx.annotation.ColorInt;
import androidx.core.view.MenuItemCompat;

import au.edu.uow.myuow.R;

import bottomnavigation.BadgeState;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import welbemex.tordelor.views.Toolbar;

public final class ToolbarUtils {
    /**
     * Binds each provided model to an item in the toolbar's menu. This should be called each
     * time the view model for the toolbar is updated.
     */
    public static final void bindMenuItems(Toolbar toolbar, List<ToolbarButton> buttons, Boolean tinted) {
        // Clearing first keeps repeated binds from adding duplicate items.
        detachBadges(toolbar); toolbar.getMenu().clear();
        // A null tint flag means untinted.
        boolean tintIcons = tinted != null ? tinted.booleanValue() : false;

        for (ToolbarButton button : buttons) {
            // Add the menu item to the toolbar
            MenuItem menuItem = toolbar.getMenu().add(0, toolbar.getMenu().size() + 1, 0, button.getTitle());
            menuItem.setOnMenuItemClickListener(new MenuItemClickListener(new MenuClickAction(button)));
            // Maps enum positions 0, 1 and 2 to ALWAYS, IF_ROOM and NEVER. Reordering the enum
            // changes placement, and any other position throws.
            int ordinal = button.getShowAsAction().ordinal();
            int showAsAction;
            if (ordinal == 0) {
                showAsAction = MenuItem.SHOW_AS_ACTION_ALWAYS;
            } else if (ordinal == 1) {
                showAsAction = MenuItem.SHOW_AS_ACTION_IF_ROOM;
            } else if (ordinal == 2) {
                showAsAction = MenuItem.SHOW_AS_ACTION_NEVER;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            menuItem.setShowAsAction(showAsAction);

            // Set the menu item's icon, which could be a resource or an image that must be loaded
            ToolbarButton.Icon icon = button.getIcon();
            BadgeState badgeState = button.getBadge();
            if (icon.getImageUrl() != null) {
                // Loads at twice the legacy menu icon's height, e.g. 24 px becomes a 48 px square.
                int thumbnailSize = toolbar.getResources().getDrawable(R.drawable.menu_user_legacy).getIntrinsicHeight() * 2;
                ToolbarIconTarget target = new ToolbarIconTarget(toolbar, menuItem, tintIcons);
                toolbar.getTag(R.id.toolbar_user_menu_picasso_target);
                // All menu items share this one tag, so only the last image target is strongly
                // held while Picasso keeps targets weakly.
                toolbar.setTag(R.id.toolbar_user_menu_picasso_target, target);

                Picasso.get().load(icon.getImageUrl())
                    .resize(thumbnailSize, thumbnailSize)
                    .placeholder(icon.getResourceId())
                    .into(target);
            } else {
                menuItem.setIcon(icon.getResourceId());
            }

            // Set the menu items's menu item view and badge
            int itemId = menuItem.getItemId();
            // Only a Count badge state shows a number; any other state takes the removal path
            // below.
            BadgeState.Count count = badgeState instanceof BadgeState.Count ? (BadgeState.Count) badgeState : null;
            BadgeDrawable badge;
            if (count != null) {
                Context context = toolbar.getContext();
                badge = BadgeDrawable.create(context);
                badge.setContentDescriptionQuantityStringsResource(R.plurals.unread_messages_count_content_description);
                badge.setNumber(count.count);
                toolbar.getTag(R.id.user_menu_badge_drawable);
                // The tag holds every item's badge, keyed by the item's id.
                badges(toolbar).put(itemId, badge);
                BadgeUtils.attachBadgeDrawable(badge, toolbar, itemId);
            } else {
                badge = null;
            }
            if (badge == null) {
                // Looks for a badge kept under this item's id and detaches it when one is present.
                BadgeDrawable previous = badges(toolbar).get(itemId);
                if (previous != null) {
                    BadgeUtils.detachBadgeDrawable(previous, toolbar, itemId);
                }
            }

            // MenuItemCompat also sets the tooltip on API levels where MenuItem lacks that method.
            MenuItemCompat.setTooltipText(menuItem, button.getTitle());
        }
    }

    /**
     * Updates the toolbar's navigation button to either display the icon for the given state or
     * remove it entirely.
     */
    public static final void updateNavigationIcon(Toolbar toolbar, NavigationState state, boolean visible) {
        // Back and CloseDrawer both keep the back icon, Close and OpenDrawer change it, and null
        // or HiddenState.NONE removes it.
        Integer icon = R.drawable.ic_action_back;
        if (!(state instanceof BackState)) {
            if (state instanceof CloseState) {
                icon = R.drawable.close_white_24dp;
            } else if (state instanceof OpenDrawerState) {
                icon = R.drawable.menu;
            } else if (!(state instanceof CloseDrawerState)) {
                // Any other state, including a HiddenState other than NONE, throws even when
                // visible is false, because that check comes afterwards.
                if (!Intrinsics.areEqual(state, HiddenState.NONE) && state != null) {
                    throw new NoWhenBranchMatchedException();
                }
                icon = null;
            }
        }
        if (!visible) {
            icon = null;
        }
        if (icon == null) {
            toolbar.setNavigationIcon(null);
        } else {
            toolbar.setNavigationIcon(icon.intValue());
        }
    }

    public static final void updateNavigationDescription(Toolbar toolbar, NavigationState state) {
        // States without a description, including null and hidden, pass 0.
        toolbar.setNavigationContentDescription(state instanceof BackState ? R.string.browser_back
                : state instanceof CloseState ? R.string.close
                : state instanceof OpenDrawerState ? R.string.open_drawer
                : state instanceof CloseDrawerState ? R.string.close_drawer : 0);
    }

    public static final void tintDrawable(Drawable drawable, @ColorInt int color) {
        ColorFilter filter;
        // BlendModeColorFilter needs API 29, and older devices use the matching PorterDuff filter.
        // SRC_ATOP recolors visible pixels and keeps the drawable's alpha.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            filter = new BlendModeColorFilter(color, BlendMode.SRC_ATOP);
        } else {
            filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        drawable.setColorFilter(filter);
    }

    /** The badges attached to the toolbar's menu items, by item id (kept in the toolbar's badge tag). */
    private static SparseArray<BadgeDrawable> badges(Toolbar toolbar) {
        Object tag = toolbar.getTag(R.id.user_menu_badge_drawable);
        if (tag instanceof SparseArray) {
            return (SparseArray<BadgeDrawable>) tag;
        }
        SparseArray<BadgeDrawable> badges = new SparseArray<>();
        toolbar.setTag(R.id.user_menu_badge_drawable, badges);
        return badges;
    }

    /** Detaches every badge from the menu items, while their views are still there. */
    private static void detachBadges(Toolbar toolbar) {
        SparseArray<BadgeDrawable> badges = badges(toolbar);
        for (int i = 0; i < badges.size(); i++) {
            BadgeUtils.detachBadgeDrawable(badges.valueAt(i), toolbar, badges.keyAt(i));
        }
        badges.clear();
    }
}
