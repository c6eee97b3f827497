package app.content.binding;

import toolbar.NavigationState;

public final class FilterStateLambda extends l9.m_2 implements k9.l_2 {
	public final androidx.lifecycle.l0_2<NavigationState> result;
	public final NavigationMenuViewModel viewModel;

	public FilterStateLambda(androidx.lifecycle.l0_2<NavigationState> result, NavigationMenuViewModel viewModel) {
		this.result = result;
		this.viewModel = viewModel;
		super(1);
	}

	@Override
	public final Object invoke(Object o) {
		Boolean value = (Boolean) o;
		// Unboxing below needs a non-null Boolean.
		l9.l_2.b(value);
		boolean booleanValue = value;
		NavigationMenuViewModel viewModel = this.viewModel;
		// The loading flag comes from comparing loadingState with Boolean.TRUE, and it is passed
		// alongside the new value.
		NavigationState navigationState = NavigationMenuViewModel.buildNavigationState(viewModel, booleanValue, l9.l_2.a(viewModel.loadingState.d(), Boolean.TRUE));
		this.result.k(navigationState);
		return a9.m_2.a;
	}
}
