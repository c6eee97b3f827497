/*
 * Holds the bottom navigation's state as LiveData: tab items, selected tab id, theme colours,
 * per-tab badge states and whether the bar should be shown. Badge states arrive doubly wrapped,
 * and switching the LiveData inside tabs reroutes badgedTabs to the new source.
 */
package bottomnavigation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;

import dependencies.ViewModelDependencies;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.Flow;

import androidx.lifecycle.FlowLiveDataConversions;

import tab.TabItem;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class BottomNavigationViewModel extends ViewModel {
    public final MutableLiveData<LiveData<List<BadgeState>>> tabs = new MutableLiveData<>();
    public final LiveData badgedTabs;
    public final MutableLiveData<Integer> selectedTab;
    public final MutableLiveData<List<TabItem>> tabItems;
    public final LiveData colors;
    public final LiveData isActive;

    public BottomNavigationViewModel(ViewModelDependencies dependencies, StateFlow isSoftKeyboardVisible) {
        super();
        this.badgedTabs = Transformations.switchMap(this.tabs, BadgeLiveDataUnwrapper.INSTANCE);
        this.selectedTab = new MutableLiveData<>();
        // Starting with an empty list makes HasMultipleTabs yield false, so the bar stays inactive
        // until at least two tabs are set.
        this.tabItems = new MutableLiveData(EmptyList.INSTANCE);
        this.colors = FlowLiveDataConversions.asLiveData(dependencies.colors);
        Flow tabCountFlow = FlowLiveDataConversions.asFlow(Transformations.map(this.tabItems, HasMultipleTabs.INSTANCE));
        IsActive isActive = new IsActive(3, null);
        // Example: two tabs with the keyboard hidden gives true, and showing the keyboard switches
        // it to false.
        this.isActive = FlowLiveDataConversions.asLiveData(FlowKt.combine(tabCountFlow, isSoftKeyboardVisible, isActive));
    }
}
