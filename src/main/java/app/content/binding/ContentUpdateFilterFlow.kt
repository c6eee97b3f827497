/*
 * Passes on only the cached page updates whose request url equals the view model's webContentData
 * requestUrl, checking each update as it arrives. Collecting this flow collects the upstream
 * through a filtering collector that forwards matches to the downstream collector.
 */
package app.content.binding

import app.cache.CachedPageUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContentUpdateFilterFlow(
	private val upstream: Flow<CachedPageUpdate>,
	private val viewModel: WebViewViewModel,
) : Flow<CachedPageUpdate> {

	override suspend fun collect(collector: FlowCollector<CachedPageUpdate>) {
		upstream.collect(
			ContentUpdateFilterCollector(
				downstream = collector,
				viewModel = viewModel,
			)
		)
	}

	private class ContentUpdateFilterCollector(
		private val downstream: FlowCollector<CachedPageUpdate>,
		private val viewModel: WebViewViewModel,
	): FlowCollector<CachedPageUpdate> {

		override suspend fun emit(value: CachedPageUpdate) {
			// Exact string comparison against the current webContentData url; a different trailing
			// slash, query or case drops the update.
			val shouldEmit = value.request.url == viewModel.webContentData.requestUrl
			// Updates that do not match are dropped without any emission or error, so downstream
			// sees nothing for other pages.
			if (!shouldEmit) return
			downstream.emit(value)
		}

	}
}
