/*
 * Rebuilds the bottom navigation menu from a list of tab items whenever the list changes. Each run
 * clears the menu, then adds one item per tab in list order, using the tab's id as item id and its
 * position as order. It sets a state-based icon when one is given and attaches a click listener
 * for that tab. invoke runs a fresh copy holding the list, as the other binders do.
 */
package bottomnavigation;

import android.content.res.Resources;
import android.graphics.drawable.StateListDrawable;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.databinding.BottomNavigationBinding;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import listener.TabClickListener;

import tab.TabItem;

@DebugMetadata(
        c = "com.example.mobile.bottomnavigation.BottomNavigationViewModelBinder$bind$1",
        f = "BottomNavigationViewModelBinder.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MenuItemsBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final BottomNavigationBinding binding;

    public MenuItemsBinder(BottomNavigationBinding binding, Continuation<? super MenuItemsBinder> completion) {
        super(2, (Continuation) completion);
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        MenuItemsBinder menuItemsBinder = new MenuItemsBinder(this.binding, (Continuation) completion);
        menuItemsBinder.items = value;
        return (Continuation<Unit>) (Continuation) menuItemsBinder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List tabItems = (List) this.items;
        BottomNavigationView bottomNavigation = this.binding.bottomNavigation;
        // A null list throws here before the menu is cleared, so the old items stay.
        Intrinsics.checkNotNull(tabItems);
        // Clearing first drops the items and listeners from the previous list; without it, each
        // emission would append to the old items.
        bottomNavigation.getMenu().clear();
        int index = 0;
        for (Object element : tabItems) {
            int nextIndex = index + 1;
            StateListDrawable icon = null;
            // The counter turns negative only after more than Integer.MAX_VALUE elements, and
            // throwIndexOverflow then throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            // Add all the menu items now, they'll be selected later by the SelectedItemBinder
            TabItem item = (TabItem) element;
            // Group 0 and an order equal to the position keep tabs in list order.
            MenuItem menuItem = bottomNavigation.getMenu().add(0, item.id, index, item.title);
            Resources resources = bottomNavigation.getResources();
            Number iconRes = item.iconRes;
            // Without an unselected icon no drawable is built, even if selectedIconRes is set, and
            // the item gets no icon.
            if (iconRes != null) {
                int unselectedIcon = iconRes.intValue();
                // The selected drawable is added before the fallback because StateListDrawable
                // uses the first state set that matches, and the empty set matches every state.
                icon = new StateListDrawable();
                Number selectedIconRes = item.selectedIconRes;
                if (selectedIconRes != null) {
                    int selectedIcon = selectedIconRes.intValue();
                    icon.addState(new int[]{android.R.attr.state_selected}, resources.getDrawable(selectedIcon));
                }

                icon.addState(new int[0], resources.getDrawable(unselectedIcon));
            }

            if (icon != null) {
                menuItem.setIcon(icon);
            }

            menuItem.setOnMenuItemClickListener(new TabClickListener(item, bottomNavigation));
            index = nextIndex;
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object items, Object completion) {
        return ((MenuItemsBinder) (Object) this.create(items, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
