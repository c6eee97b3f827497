package network

/**
 * What the app knows about its connection to the site. One type for the offline banner
 * (ConnectivityMessageViewModel) and the no-internet dialog.
 */
sealed class LoadState {

    /** No reading yet: nothing has been heard from the system and no load has finished. */
    object Disconnected : LoadState() {
        override fun toString() = "Disconnected"
    }

    /** The network is up and the last load reached the site. */
    object Connected : LoadState() {
        override fun toString() = "Connected"
    }

    /** No network, or the site could not be reached; the app shows what it already has. */
    object Offline : LoadState() {
        override fun toString() = "Offline"
    }

    /** The last load failed for another reason than the connection (an HTTP error, say). */
    object Failed : LoadState() {
        override fun toString() = "Failed"
    }
}
