package bottomnavigation;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Carries the tabs the user selects (TabSelectedHandler) to whoever collects tabEvents.events.
 */
public final class TabSelectionViewModel extends ViewModel {
    public final TabEvents tabEvents = new TabEvents();

    /** A queue of selection events that can be sent to from any thread without suspending. */
    public static final class TabEvents {
        private final MutableSharedFlow<TabSelectedEvent> flow =
                SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);
        public final SharedFlow<TabSelectedEvent> events = FlowKt.asSharedFlow(flow);

        public final void send(TabSelectedEvent event) {
            flow.tryEmit(event);
        }
    }
}
