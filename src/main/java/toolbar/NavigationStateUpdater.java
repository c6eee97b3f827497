package toolbar;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Publishes the observed navigation state, falling back to the view model's selected
 * navigation when the observed state is missing or hidden.
 */
public final class NavigationStateUpdater extends Lambda implements Function1 {
    public final MutableLiveData<NavigationState> stateLiveData;
    public final ToolbarViewModel viewModel;

    public NavigationStateUpdater(MutableLiveData<NavigationState> stateLiveData, ToolbarViewModel viewModel) {
        super(1);
        this.stateLiveData = stateLiveData;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        NavigationState next = (NavigationState) o;
        // Null input is treated as hidden.
        if (next == null) {
            next = HiddenState.NONE;
        }
        // A visible state such as Back is published as is. NONE publishes the selected navigation,
        // which may itself be null; so does OpenDrawer while the page shows one (its Back wins, as in
        // NavigationStateResolver, e.g. when the drawer closes after a link from it opened a page).
        NavigationState page = viewModel.getSelectedNavigation().getValue();
        NavigationState state = Intrinsics.areEqual(next, HiddenState.NONE) || next instanceof OpenDrawerState && page != null && !Intrinsics.areEqual(page, HiddenState.NONE) ? page : next;
        stateLiveData.setValue(state);
        return Unit.INSTANCE;
    }
}
