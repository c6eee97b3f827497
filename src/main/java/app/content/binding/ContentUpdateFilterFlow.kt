package app.content.binding

import app.cache.InterceptorRef
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContentUpdateFilterFlow(
	private val upstream: Flow<InterceptorRef>,
	private val viewModel: WebViewViewModel,
) : Flow<InterceptorRef> {

	override suspend fun collect(collector: FlowCollector<InterceptorRef>) {
		upstream.collect(
			ContentUpdateFilterCollector(
				downstream = collector,
				viewModel = viewModel,
			)
		)
	}

	private class ContentUpdateFilterCollector(
		private val downstream: FlowCollector<InterceptorRef>,
		private val viewModel: WebViewViewModel,
	): FlowCollector<InterceptorRef> {

		override suspend fun emit(value: InterceptorRef) {
			// Exact string comparison against the current webContentData url; a different trailing
			// slash, query or case drops the update.
			val shouldEmit = value.request.url == viewModel.webContentData.requestUrl
			if (!shouldEmit) return
			downstream.emit(value)
		}

	}
}
