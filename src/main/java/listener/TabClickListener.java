package listener;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Intrinsics;

import tab.TabItem;

/**
 * Reports a tap on a bottom navigation tab to the tab's onClick, also when the tab is already selected
 * (a second tap scrolls to the top or goes back to the tab's root). Returns false, so the bar goes on to
 * select the item.
 */
public final class TabClickListener implements MenuItem.OnMenuItemClickListener {
    public final TabItem item;
    public final BottomNavigationView bottomNavigation;

    public TabClickListener(TabItem item, BottomNavigationView bottomNavigation) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(bottomNavigation, "bottomNavigation");
        this.item = item;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        item.onClick.invoke(item);
        return false;
    }
}
