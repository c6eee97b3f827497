package app.content.binding;

import app.api.sequence.MenuFooter;
import app.api.sequence.SiteSettings;
import app.site.SiteConfig;
import java.util.List;

/**
 * Rebuilds the menu when the entries change. The new list is combined with the current site
 * config, site settings and footer, and the result is published.
 */
public final class EntryListLambda extends l9.m_2 implements k9.l_2 {
	public final androidx.lifecycle.l0_2<List<androidx.lifecycle.g1_2>> result;
	public final NavigationMenuViewModel viewModel;

	public EntryListLambda(androidx.lifecycle.l0_2<List<androidx.lifecycle.g1_2>> result, NavigationMenuViewModel viewModel) {
		super(1);
		this.result = result;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke(Object o) {
		List list = (List) o;
		NavigationMenuViewModel viewModel = this.viewModel;
		List list1 = NavigationMenuViewModel.buildMenu(viewModel, (SiteConfig) viewModel.appUrlSource.d(), (SiteSettings) viewModel.siteSettings.d(), list, (MenuFooter) viewModel.menuFooter.d());
		result.k(list1);
		return a9.m_2.a;
	}
}
