package app.content.binding;

import app.api.sequence.MenuFooter;
import app.api.sequence.SiteSettings;
import app.site.SiteConfig;
import java.util.List;

/**
 * Rebuilds the menu when the footer changes. The new footer is used with the current site config,
 * settings and entries, then the list is published to result.
 */
public final class FilterListLambda extends l9.m_2 implements k9.l_2 {
	public final androidx.lifecycle.l0_2<List<androidx.lifecycle.g1_2>> result;
	public final NavigationMenuViewModel viewModel;

	public FilterListLambda(androidx.lifecycle.l0_2<List<androidx.lifecycle.g1_2>> result, NavigationMenuViewModel viewModel) {
		this.result = result;
		this.viewModel = viewModel;
		super(1);
	}

	@Override
	public final Object invoke(Object o) {
		MenuFooter menuFooter = (MenuFooter) o;
		NavigationMenuViewModel viewModel = this.viewModel;
		List menu = NavigationMenuViewModel.buildMenu(viewModel, (SiteConfig) viewModel.appUrlSource.d(), (SiteSettings) this.viewModel.siteSettings.d(), (List) this.viewModel.entries.d(), menuFooter);
		this.result.k(menu);
		return a9.m_2.a;
	}
}
