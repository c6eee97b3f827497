package app.content.binding;

import app.api.sequence.MenuFooter;
import app.api.sequence.SiteSettings;
import app.config.NavigationMenuTheme;
import java.util.List;

/**
 * Rebuilds the menu when search settings change. The new settings are combined with the current menu
 * theme, sections and footer, and the list is published to result.
 */
public final class SearchSettingsObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	public final androidx.lifecycle.MediatorLiveData<List<androidx.lifecycle.ViewModel>> result;
	public final NavigationMenuViewModel viewModel;

	public SearchSettingsObserver(androidx.lifecycle.MediatorLiveData<List<androidx.lifecycle.ViewModel>> result, NavigationMenuViewModel viewModel) {
		super(1);
		this.result = result;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke(Object o) {
		SiteSettings siteSettings = (SiteSettings) o;
		NavigationMenuViewModel viewModel = this.viewModel;
		List menu = NavigationMenuViewModel.buildMenuItems(viewModel, (NavigationMenuTheme) viewModel.themeLive.getValue(), siteSettings, (List) this.viewModel.sectionsLive.getValue(), (MenuFooter) this.viewModel.footerLive.getValue());
		this.result.setValue(menu);
		return kotlin.Unit.INSTANCE;
	}
}
