package app.content.binding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

    public final class ExpandMenuAction extends Lambda implements Function0 {
        public final NavigationMenuViewModel viewModel;

        public ExpandMenuAction(NavigationMenuViewModel navigationMenuViewModel) {
            super(0);
            this.viewModel = navigationMenuViewModel;
        }

        @Override
        public final Object invoke() {
            // Setting true marks the menu open. MenuOpenObserver then yields a HiddenState
            // with a collapse action.
            this.viewModel.menuOpen.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
    }
