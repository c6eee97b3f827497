/*
 * Holds state for an offline notice: the source flow of network load states, a connectivity
 * LiveData fed by IsConnectedRoutine, an online flag starting at FALSE, the localized offline text
 * and a flow for retry events.
 */
package app.content;

import au.edu.uow.myuow.R;
import kotlin.jvm.internal.Intrinsics;
import network.LoadState;
import resources.ResourceProvider;
import kotlinx.coroutines.CoroutineScope;

public final class ConnectivityMessageViewModel extends androidx.lifecycle.ViewModel {
    public final String offlineMessage;
    public final kotlinx.coroutines.flow.Flow<LoadState> networkStatus;
    public final kotlinx.coroutines.flow.MutableSharedFlow retryEvents;
    public final CoroutineScope scope;
    public final androidx.lifecycle.LiveData connectivityFlow;
    public final androidx.lifecycle.MutableLiveData<Boolean> isOnline;

    public ConnectivityMessageViewModel(
            kotlinx.coroutines.flow.Flow networkStatus, ResourceProvider resourceProvider, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(networkStatus, "networkStatus");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.networkStatus = networkStatus;
        this.scope = scope;
        this.isOnline = new androidx.lifecycle.MutableLiveData<>(Boolean.FALSE);
        // The block is cancelled 5000 ms after the last observer leaves, so brief gaps in
        // observation do not restart it.
        this.connectivityFlow = androidx.lifecycle.CoroutineLiveDataKt.liveData(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, 5000L, new IsConnectedRoutine(this, null));
        this.offlineMessage = resourceProvider.getString(R.string.showing_offline_content);
        // Zero replay and zero extra buffer, so an emit suspends until a collector receives it.
        this.retryEvents = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    }
}
