/*
 * Turns a flow of optional entries into a flow of their themes, one for each element. collect
 * wraps the downstream collector in a private collector that maps each entry and emits it
 * directly.
 */
package app.dependencies

import app.api.sequence.OptionalEntry
import app.theme.SiteTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SiteThemeFlow(
    private val source: Flow<OptionalEntry?>,
) : Flow<SiteTheme?> {
    override suspend fun collect(collector: FlowCollector<SiteTheme?>) {
        source.collect(SiteThemeMapCollector(collector))
    }

    private class SiteThemeMapCollector(
        private val delegate: FlowCollector<SiteTheme?>,
    ) : FlowCollector<OptionalEntry?> {
        override suspend fun emit(value: OptionalEntry?) {
            // A null entry is passed on as a null theme rather than skipped, so the downstream
            // collector sees one value for each source element.
            delegate.emit(value?.theme)
        }
    }
}
