/*
 * Supplies the liveData builder block that turns the view model's network status into a Boolean
 * connectivity LiveData. It first suspends until the status flow yields a reading that the await
 * predicate accepts. It then attaches, as source, a LiveData collected from a wrapping flow. That
 * wrapper passes each LoadState through its own collector, which converts it to a Boolean, so the
 * conversion runs only while the LiveData is collecting.
 */
package app.content

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import network.LoadState

class IsConnectedRoutine(
    private val viewModel: ConnectivityMessageViewModel,
) : suspend (LiveDataScope<Boolean>) -> Unit {

    /** The liveData-block form the view model builds; [completion] is unused. */
    constructor(viewModel: ConnectivityMessageViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend operator fun invoke(liveDataScope: LiveDataScope<Boolean>) {

        viewModel.networkStatus.apply {
            // Waits for the first reading (a state other than Disconnected), so the LiveData source
            // is attached only afterwards.
            @Suppress("UNCHECKED_CAST")
            this.first(ConnectivityAwaitFirst(2, null) as suspend (LoadState) -> Boolean)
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
                // Only Offline gives false; every other state counts as connected.
                flowCollector.emit(value !is LoadState.Offline)
            }
        }
    }
}
