/*
 * Recomputes the navigation state whenever the has-menu flag changes. The new flag goes to
 * NavigationMenuViewModel.navigationState together with whether menuOpen holds TRUE, and the
 * result is published to the mediator.
 */
package app.content.binding;

import toolbar.NavigationState;

public final class HasMenuObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	public final androidx.lifecycle.MediatorLiveData<NavigationState> result;
	public final NavigationMenuViewModel viewModel;

	public HasMenuObserver(androidx.lifecycle.MediatorLiveData<NavigationState> result, NavigationMenuViewModel viewModel) {
		super(1);
		this.result = result;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke(Object o) {
		Boolean value = (Boolean) o;
		// A null emission fails here rather than at unboxing.
		kotlin.jvm.internal.Intrinsics.checkNotNull(value);
		boolean booleanValue = value;
		// A null menuOpen counts as closed, the same as FALSE.
		NavigationMenuViewModel viewModel = this.viewModel;
		// The open flag comes from comparing menuOpen with Boolean.TRUE, and it is passed
		// alongside the new value.
		NavigationState navigationState = NavigationMenuViewModel.navigationState(viewModel, booleanValue, kotlin.jvm.internal.Intrinsics.areEqual(viewModel.menuOpen.getValue(), Boolean.TRUE));
		this.result.setValue(navigationState);
		return kotlin.Unit.INSTANCE;
	}
}
