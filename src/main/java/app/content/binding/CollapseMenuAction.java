package app.content.binding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

    public final class CollapseMenuAction extends Lambda implements Function0 {
        public final NavigationMenuViewModel viewModel;

        public CollapseMenuAction(NavigationMenuViewModel navigationMenuViewModel) {
            super(0);
            this.viewModel = navigationMenuViewModel;
        }

        @Override
        public final Object invoke() {
            // Setting false marks the menu closed. MenuOpenObserver then yields an
            // OpenDrawerState with an expand action.
            this.viewModel.menuOpen.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
    }
