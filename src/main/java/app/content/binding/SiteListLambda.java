package app.content.binding;

import app.api.sequence.MenuFooter;
import app.api.sequence.SiteSettings;
import app.site.SiteConfig;
import java.util.List;

/**
 * Rebuilds the menu when the site config changes. The new config is paired with the current
 * settings, entries and footer, then published to result.
 */
public final class SiteListLambda extends l9.m_2 implements k9.l_2 {
	public final androidx.lifecycle.l0_2<List<androidx.lifecycle.g1_2>> result;
	public final NavigationMenuViewModel viewModel;

	public SiteListLambda(androidx.lifecycle.l0_2<List<androidx.lifecycle.g1_2>> result, NavigationMenuViewModel viewModel) {
		super(1);
		this.result = result;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke(Object o) {
		SiteConfig siteConfig = (SiteConfig) o;
		NavigationMenuViewModel viewModel = this.viewModel;
		List menu = NavigationMenuViewModel.buildMenu(viewModel, siteConfig, (SiteSettings) viewModel.siteSettings.d(), (List) this.viewModel.entries.d(), (MenuFooter) this.viewModel.menuFooter.d());
		this.result.k(menu);
		return a9.m_2.a;
	}
}
