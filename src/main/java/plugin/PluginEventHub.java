package plugin;

import androidx.activity.p_2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import t9.f1_2;
import w9.b1_2;
import w9.v0_2;
import w9.z0_2;

public final class PluginEventHub {

    public final CoroutineScope scope;

    public final z0_2 eventChannel;

    public final v0_2 eventFlow;

    public PluginEventHub(f1_2 coroutineScope) {
        // Each hub creates its own event channel and flow from it. The two are never shared
        // between hubs.
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.scope = coroutineScope;
        this.eventChannel = b1_2.b(0, 0, 7);
        this.eventFlow = p_2.a(this.eventChannel);
    }
}
