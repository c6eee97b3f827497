package toolbar;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import java.util.List;

import dependencies.ViewModelDependencies;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import state.ViewState;

import theme.ColorSet;

/**
 * State of the app's toolbar: title, image, visibility, colours, menu items and the navigation button.
 *
 * The navigation button follows two sources: navigationAction, the state the navigation drawer asks for
 * (open or close the drawer, or none), and selectedNavigation, the state the current page asks for (back
 * while its stack is deeper than one, else none). navigationActionSource merges them
 * (NavigationStateUpdater, NavigationStateResolver): the page's back wins over opening the drawer, and
 * a hidden drawer state gives way to the page's state.
 */
public class ToolbarViewModel extends ViewState {
    public final LiveData<NavigationState> navigationAction;
    public final MutableLiveData<NavigationState> selectedNavigation = new MutableLiveData<>(HiddenState.NONE);
    /** True while the current page is the root of its stack. */
    public final MutableLiveData<Boolean> hasNavigationButton = new MutableLiveData<>(Boolean.TRUE);
    public final MediatorLiveData<NavigationState> navigationActionSource = new MediatorLiveData<>();
    /** Whether the merged navigation state shows a button. */
    public final LiveData<Boolean> navigationVisible;
    public final MutableLiveData<Boolean> toolbarVisible = new MutableLiveData<>(Boolean.TRUE);
    public final MutableLiveData<String> titleSource = new MutableLiveData<>();
    /** URL of the image shown in the toolbar (site logo), or null for none. */
    public final MutableLiveData<String> imageUrl = new MutableLiveData<>();
    public final LiveData<ColorSet> colors;
    public final MutableLiveData<List<ToolbarButton>> menuItems = new MutableLiveData<>(CollectionsKt.emptyList());

    public ToolbarViewModel(ViewModelDependencies dependencies, LiveData<NavigationState> navigationAction) {
        Intrinsics.checkNotNullParameter(dependencies, "dependencies");
        Intrinsics.checkNotNullParameter(navigationAction, "navigationAction");
        this.navigationAction = navigationAction;
        this.colors = FlowLiveDataConversions.asLiveData(dependencies.getColors());
        navigationActionSource.addSource(navigationAction,
                new FunctionObserver(new NavigationStateUpdater(navigationActionSource, this)));
        navigationActionSource.addSource(selectedNavigation,
                new FunctionObserver(new NavigationStateResolver(navigationActionSource, this)));
        this.navigationVisible = Transformations.map(navigationActionSource, IsVisiblePredicate.INSTANCE);
    }

    /** The drawer's navigation state. */
    public final LiveData<NavigationState> getNavigationAction() {
        return navigationAction;
    }

    /** The current page's navigation state. */
    public final MutableLiveData<NavigationState> getSelectedNavigation() {
        return selectedNavigation;
    }

    /** The navigation state the button shows and runs on a click. */
    public final LiveData<NavigationState> getNavigationActionSource() {
        return navigationActionSource;
    }

    public final void updateTitle(String title) {
        titleSource.setValue(title);
    }
}
