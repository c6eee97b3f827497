/*
 * Maps a flow of site themes to their colour values, one for each element. collect wraps the
 * downstream collector in a private collector that does the mapping.
 */
package app.dependencies

import app.theme.SiteTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThemeColorFlow(
    private val source: Flow<SiteTheme?>,
) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        source.collect(ThemeColorMapCollector(collector))
    }

    private class ThemeColorMapCollector(
        private val delegate: FlowCollector<Int?>,
    ) : FlowCollector<SiteTheme?> {
        override suspend fun emit(value: SiteTheme?) {
            // A null theme gives null instead of being dropped.
            delegate.emit(value?.color?.value)
        }
    }
}
