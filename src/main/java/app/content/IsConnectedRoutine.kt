package app.content

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile

class IsConnectedRoutine(
    private val viewModel: ConnectivityMessageViewModel,
) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<Boolean>) {

        viewModel.networkStatus.apply {
            // collect suspends until this flow completes, so the LiveData source is attached only
            // afterwards.
            this.takeWhile(ConnectivityAwaitFirst()).collect()
            liveDataScope.emitSource(this.run(::ConnectedFlowMapper).asLiveData())
        }
    }

    class ConnectedFlowMapper(private val flow: Flow<LoadState>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(ConnectedFlowCollector(collector))
        }

        class ConnectedFlowCollector(
            private val flowCollector: FlowCollector<Boolean>,
        ) : FlowCollector<LoadState> {

            override suspend fun emit(value: LoadState) {
                // Every state except Offline counts as connected.
                flowCollector.emit(value !is LoadState.Offline)
            }
        }
    }
}
