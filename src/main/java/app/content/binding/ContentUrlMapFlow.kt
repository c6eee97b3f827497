/*
 * Turns each cached page update into its target url, one string per update in upstream order, by
 * collecting the update flow through a mapping collector.
 */
package app.content.binding

import app.cache.CachedPageUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContentUrlMapFlow(
	private val updateFlow: Flow<CachedPageUpdate>,
) : Flow<String> {

	override suspend fun collect(collector: FlowCollector<String>) {
		updateFlow.collect(ContentUrlMapCollector(collector))
	}

	private class ContentUrlMapCollector(
		private val collector: FlowCollector<String>,
	): FlowCollector<CachedPageUpdate> {

		override suspend fun emit(value: CachedPageUpdate) {
			collector.emit(value.target.url)
		}

	}
}
