package app.content.binding;

import app.api.sequence.MenuFooter;
import app.api.sequence.SiteSettings;
import app.config.NavigationMenuTheme;
import java.util.List;

/**
 * Rebuilds the menu when the footer changes. The new footer is used with the current menu theme,
 * search settings and sections, then the list is published to result.
 */
public final class FooterObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	public final androidx.lifecycle.MediatorLiveData<List<androidx.lifecycle.ViewModel>> result;
	public final NavigationMenuViewModel viewModel;

	public FooterObserver(androidx.lifecycle.MediatorLiveData<List<androidx.lifecycle.ViewModel>> result, NavigationMenuViewModel viewModel) {
		super(1);
		this.result = result;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke(Object o) {
		MenuFooter menuFooter = (MenuFooter) o;
		NavigationMenuViewModel viewModel = this.viewModel;
		List menu = NavigationMenuViewModel.buildMenuItems(viewModel, (NavigationMenuTheme) viewModel.themeLive.getValue(), (SiteSettings) this.viewModel.searchLive.getValue(), (List) this.viewModel.sectionsLive.getValue(), menuFooter);
		this.result.setValue(menu);
		return kotlin.Unit.INSTANCE;
	}
}
