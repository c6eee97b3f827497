package plugin;

import app.content.RequestHolder;
import app.dependencies.ItemRecorder;
import app.dependencies.ItemSubmitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

public final class PluginResultHandler {

    public final CoroutineScope scope;

    /**
     * Receives the ContentRequest built for non-modal URL results.
     */
    public final Function1<RequestHolder, Unit> onUrlResult;

    /** Receives modal URL results and native content results, which the content presenter shows. */
    public final Function1<RequestHolder, Unit> onNativeResult;

    public PluginResultHandler(CoroutineScope coroutineScope,
                               ItemSubmitter onUrlResult,
                               ItemRecorder onNativeResult) {
        // Only the scope is null-checked. A null callback fails when a result is routed to it.
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.scope = coroutineScope;
        this.onUrlResult = onUrlResult;
        this.onNativeResult = onNativeResult;
    }

    /**
     * Routes every result the plugin event bus carries (PluginResultHandlerInitCoroutine), for as
     * long as {@code coroutineScope} lives.
     */
    public PluginResultHandler(CoroutineScope coroutineScope,
                               PluginEventHub eventHub,
                               ItemSubmitter onUrlResult,
                               ItemRecorder onNativeResult) {
        this(coroutineScope, onUrlResult, onNativeResult);
        FlowKt.launchIn(FlowKt.onEach(eventHub.eventFlow, new PluginResultHandlerInitCoroutine(this, null)), coroutineScope);
    }

}
