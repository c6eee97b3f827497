package app.content.binding

import app.theme.InternalBrowserTheme as ControlViewModel
import app.theme.SiteTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ControlViewModelFlow(
	private val siteThemeFlow: Flow<SiteTheme?>,
) : Flow<ControlViewModel?> {

	override suspend fun collect(collector: FlowCollector<ControlViewModel?>) {
		siteThemeFlow.collect(ControlViewModelCollector(collector))
	}

	private class ControlViewModelCollector(
		private val collector: FlowCollector<ControlViewModel?>,
	) : FlowCollector<SiteTheme?> {

		override suspend fun emit(value: SiteTheme?) {
			// A null theme and a theme with no controlBarTheme both emit null, so observers see a
			// reset.
			collector.emit(value?.controlBarTheme)
		}

	}

}
