/*
 * Finds the position of the first tab whose scopeId equals the given id in the bottom navigation
 * tab list, and returns null when no tab matches.
 */
package app.dependencies;

import bottomnavigation.BottomNavigationViewModel;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tab.TabItem;

public final class TabIndexLookup extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        String tabId = (String) p0;
        Intrinsics.checkNotNullParameter(tabId, "it");
        BottomNavigationViewModel bottomNavigationViewModel = this.dependencies.menuModel.getValue();
        bottomNavigationViewModel.getClass();
        List<TabItem> tabList = bottomNavigationViewModel.tabItems.getValue();
        // A null tab list is treated as empty, so the lookup returns null.
        Iterable tabs = tabList == null ? EmptyList.INSTANCE : tabList;
        Iterator iterator = tabs.iterator();
        int index = 0;
        // The scan is linear: index counts the tabs passed and becomes -1 when the list runs out.
        // For example, scopeIds [a, b, c] and id b stop at index 1.
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            // The first match wins, so duplicate scopeIds always resolve to the earliest tab.
            if (Intrinsics.areEqual(((TabItem) iterator.next()).scopeId, tabId)) {
                break;
            }
            index++;
        }
        // -1 is turned into null, so a missing tab is never reported as a negative index.
        return index < 0 ? null : Integer.valueOf(index);
    }

    public final EntryPointDependenciesImpl dependencies;

    public TabIndexLookup(EntryPointDependenciesImpl dependencies) {
        super(1);
        this.dependencies = dependencies;
    }
}
