package app.content.binding

import app.cache.InterceptorRef
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContentUrlMapFlow(
	private val updateFlow: Flow<InterceptorRef>,
) : Flow<String> {

	override suspend fun collect(collector: FlowCollector<String>) {
		updateFlow.collect(ContentUrlMapCollector(collector))
	}

	private class ContentUrlMapCollector(
		private val collector: FlowCollector<String>,
	): FlowCollector<InterceptorRef> {

		override suspend fun emit(value: InterceptorRef) {
			// The target url is emitted, not the request url that the upstream filter matched on.
			collector.emit(value.target.url)
		}

	}
}
