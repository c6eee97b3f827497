package app.content.binding;

import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import toolbar.NavigationState;

    /**
     * Recomputes the navigation state each time the menu-open value changes and posts it to result.
     */
    public final class MenuOpenObserver extends Lambda implements Function1 {
        public final MediatorLiveData<NavigationState> result;
        public final NavigationMenuViewModel viewModel;

        public MenuOpenObserver(MediatorLiveData<NavigationState> mediatorLiveData, NavigationMenuViewModel navigationMenuViewModel) {
            super(1);
            this.result = mediatorLiveData;
            this.viewModel = navigationMenuViewModel;
        }

        @Override
        public final Object invoke(Object obj) {
            NavigationState state;
            Boolean open = (Boolean) obj;
            NavigationMenuViewModel navigationMenuViewModel = this.viewModel;
            // The menu counts as available only when the site-config value is exactly
            // Boolean.TRUE; null and FALSE both mean no menu.
            boolean menuAvailable = Intrinsics.areEqual(navigationMenuViewModel.hasMenuLive.getValue(), Boolean.TRUE);
            // A null menu-open value fails here instead of being read as closed.
            Intrinsics.checkNotNull(open);
            state = NavigationMenuViewModel.navigationState(navigationMenuViewModel, menuAvailable, open);
            this.result.setValue(state);
            return Unit.INSTANCE;
        }
    }
