/*
 * Holds the shared flow of plugin events; PluginResultHandler collects eventFlow and routes each
 * result.
 */
package plugin;

import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class PluginEventHub {

    public final CoroutineScope scope;

    public final MutableSharedFlow eventChannel;

    public final SharedFlow eventFlow;

    public PluginEventHub(CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.scope = coroutineScope;
        // With no replay, no extra buffer and SUSPEND, an emit waits until every current
        // subscriber takes the value, and a value emitted with no subscribers is dropped.
        this.eventChannel = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        // Read-only view, so collectors cannot emit through it.
        this.eventFlow = FlowKt.asSharedFlow(this.eventChannel);
    }
}
