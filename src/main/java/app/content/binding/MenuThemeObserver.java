package app.content.binding;

import app.api.sequence.MenuFooter;
import app.api.sequence.SiteSettings;
import app.config.NavigationMenuTheme;
import java.util.List;

/**
 * Rebuilds the menu when the menu theme changes. The new theme is paired with the current
 * search settings, sections and footer, then published to result.
 */
public final class MenuThemeObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	public final androidx.lifecycle.MediatorLiveData<List<androidx.lifecycle.ViewModel>> result;
	public final NavigationMenuViewModel viewModel;

	public MenuThemeObserver(androidx.lifecycle.MediatorLiveData<List<androidx.lifecycle.ViewModel>> result, NavigationMenuViewModel viewModel) {
		super(1);
		this.result = result;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke(Object o) {
		NavigationMenuTheme menuTheme = (NavigationMenuTheme) o;
		NavigationMenuViewModel viewModel = this.viewModel;
		List menu = NavigationMenuViewModel.buildMenuItems(viewModel, menuTheme, (SiteSettings) viewModel.searchLive.getValue(), (List) this.viewModel.sectionsLive.getValue(), (MenuFooter) this.viewModel.footerLive.getValue());
		this.result.setValue(menu);
		return kotlin.Unit.INSTANCE;
	}
}
