/*
 * Maps a flow of site themes to their theme colors. Each collection wraps the downstream
 * collector, so every upstream theme is forwarded as its themeColor, and a null theme is forwarded
 * as null.
 */
package app.content

import app.theme.SiteTheme
import app.theme.ThemeColor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThemeColorFlow(private val flow: Flow<SiteTheme?>) : Flow<ThemeColor?> {
    override suspend fun collect(collector: FlowCollector<ThemeColor?>) {
        flow.collect(ThemeColorCollector(collector))
    }

    class ThemeColorCollector(private val flowCollector: FlowCollector<ThemeColor?>) :
        FlowCollector<SiteTheme?> {
        override suspend fun emit(value: SiteTheme?) {

            flowCollector.emit(value?.themeColor)
        }
    }
}
