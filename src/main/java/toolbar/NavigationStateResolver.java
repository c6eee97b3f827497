package toolbar;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Picks the navigation state to show. The view model's current navigation action is kept,
 * unless it is hidden, or it opens the drawer while the observed state is a visible one.
 */
public final class NavigationStateResolver extends Lambda implements Function1 {
    public final ToolbarViewModel viewModel;
    public final MutableLiveData<NavigationState> stateLiveData;

    public NavigationStateResolver(MutableLiveData stateLiveData, ToolbarViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
        this.stateLiveData = stateLiveData;
    }

    @Override
    public final Object invoke(Object o) {
        NavigationState newState = (NavigationState) o;
        NavigationState oldState = viewModel.getNavigationAction().getValue();
        if (oldState == null) {
            oldState = HiddenState.NONE;
        }
        HiddenState none = HiddenState.NONE;
        // For example, old Back with new Close gives Back, and old OpenDrawer with new Back gives
        // Back. Old OpenDrawer with new null or NONE gives OpenDrawer. Old null or NONE gives the
        // new state, which may be null.
        NavigationState state = !Intrinsics.areEqual(oldState, none)
                && (!(oldState instanceof OpenDrawerState) || newState == null || Intrinsics.areEqual(newState, none))
                ? oldState : newState;
        stateLiveData.setValue(state);
        return Unit.INSTANCE;
    }
}
