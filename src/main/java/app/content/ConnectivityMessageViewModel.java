package app.content;

import au.edu.uow.myuow.R;
import l9.Intrinsics;
import network.LoadState;
import resources.ResourceProvider;
import t9.CoroutineScope;

/**
 * Holds the offline message and connectivity data for a view. It uses the scope it is given.
 */
public final class ConnectivityMessageViewModel extends androidx.lifecycle.g1_2 {
    public final String offlineMessage;
    public final w9.f_2<LoadState> networkStatus;
    public final w9.z0_2 retryEvents;
    public final CoroutineScope scope;
    public final androidx.lifecycle.g_2 connectivityFlow;
    public final androidx.lifecycle.n0_2<Boolean> isOnline;

    public ConnectivityMessageViewModel(
            w9.c_2 networkStatus, ResourceProvider resourceProvider, y9.f_2 scope) {
        Intrinsics.e(networkStatus, "networkStatus");
        Intrinsics.e(resourceProvider, "resourceProvider");
        this.networkStatus = networkStatus;
        this.scope = scope;
        // Starts as false.
        this.isOnline = new androidx.lifecycle.n0_2<>(Boolean.FALSE);
        // Built from IsConnectedRoutine, which is bound to this model.
        this.connectivityFlow = androidx.lifecycle.i_2.b(new IsConnectedRoutine(this, null));
        this.offlineMessage = resourceProvider.getString(R.string.showing_offline_content);
        this.retryEvents = w9.b1_2.b(0, 0, 7);
    }
}
