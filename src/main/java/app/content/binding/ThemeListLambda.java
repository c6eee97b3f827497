package app.content.binding;

import app.api.sequence.MenuFooter;
import app.api.sequence.SiteSettings;
import app.site.SiteConfig;
import java.util.List;

/**
 * Rebuilds the menu when site settings change. The new settings are combined with the current site
 * config, entries and footer, and the list is published to result.
 */
public final class ThemeListLambda extends l9.m_2 implements k9.l_2 {
	public final androidx.lifecycle.l0_2<List<androidx.lifecycle.g1_2>> result;
	public final NavigationMenuViewModel viewModel;

	public ThemeListLambda(androidx.lifecycle.l0_2<List<androidx.lifecycle.g1_2>> result, NavigationMenuViewModel viewModel) {
		super(1);
		this.result = result;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke(Object o) {
		SiteSettings siteSettings = (SiteSettings) o;
		NavigationMenuViewModel viewModel = this.viewModel;
		List menu = NavigationMenuViewModel.buildMenu(viewModel, (SiteConfig) viewModel.appUrlSource.d(), siteSettings, (List) this.viewModel.entries.d(), (MenuFooter) this.viewModel.menuFooter.d());
		this.result.k(menu);
		return a9.m_2.a;
	}
}
