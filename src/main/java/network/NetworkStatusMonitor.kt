package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

/**
 * Network status for the offline banner: the device's default network (from ConnectivityManager)
 * combined with the outcome of the last load from the site. Disconnected until either is known.
 */
class NetworkStatusMonitor(context: Context, scope: CoroutineScope) {

    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    /** null: not known yet; true/false: the device has / has no usable network. */
    private val networkAvailable = MutableStateFlow<Boolean?>(null)

    /** The outcome of the last load, Disconnected before the first one. */
    private val lastLoad = MutableStateFlow<LoadState>(LoadState.Disconnected)

    val status: StateFlow<LoadState> = combine(networkAvailable, lastLoad) { available, load ->
        when {
            available == false -> LoadState.Offline
            load is LoadState.Disconnected && available == true -> LoadState.Connected
            else -> load
        }
    }.stateIn(scope, SharingStarted.Eagerly, LoadState.Disconnected)

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // A network that comes back makes the last failed load stale: the next load decides.
            if (networkAvailable.value != true) lastLoad.value = LoadState.Disconnected
            networkAvailable.value = true
        }

        override fun onLost(network: Network) {
            refresh()
        }
    }

    init {
        refresh()
        try {
            connectivityManager?.registerDefaultNetworkCallback(callback)
        } catch (e: RuntimeException) {
            // Without the callback the status follows the loads alone.
            Timber.w(e, "network callback not registered")
        }
    }

    /** Reads the current default network again. */
    fun refresh() {
        val manager = connectivityManager ?: return
        val network = manager.activeNetwork
        val capabilities = network?.let { manager.getNetworkCapabilities(it) }
        @Suppress("DEPRECATION")
        val connected = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ?: manager.activeNetworkInfo?.isConnected
            ?: false
        networkAvailable.value = connected
    }

    fun reportLoadSuccess() {
        lastLoad.value = LoadState.Connected
    }

    /** A failed connection (IOException) means offline; any other failure is Failed. */
    fun reportLoadFailure(error: Throwable) {
        lastLoad.value = if (error is IOException) LoadState.Offline else LoadState.Failed
        if (error is IOException) refresh()
    }
}
