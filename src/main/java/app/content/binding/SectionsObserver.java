package app.content.binding;

import app.api.sequence.MenuFooter;
import app.api.sequence.SiteSettings;
import app.config.NavigationMenuTheme;
import java.util.List;

/**
 * Rebuilds the menu when the sections change. The new list is combined with the current menu
 * theme, search settings and footer, and the result is published.
 */
public final class SectionsObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	public final androidx.lifecycle.MediatorLiveData<List<androidx.lifecycle.ViewModel>> result;
	public final NavigationMenuViewModel viewModel;

	public SectionsObserver(androidx.lifecycle.MediatorLiveData<List<androidx.lifecycle.ViewModel>> result, NavigationMenuViewModel viewModel) {
		super(1);
		this.result = result;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke(Object o) {
		List list = (List) o;
		NavigationMenuViewModel viewModel = this.viewModel;
		List list1 = NavigationMenuViewModel.buildMenuItems(viewModel, (NavigationMenuTheme) viewModel.themeLive.getValue(), (SiteSettings) viewModel.searchLive.getValue(), list, (MenuFooter) viewModel.footerLive.getValue());
		result.setValue(list1);
		return kotlin.Unit.INSTANCE;
	}
}
