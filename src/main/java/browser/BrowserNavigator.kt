package browser

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The app-wide channel for "open this URL in the browser" requests that come from places without
 * a screen of their own (registered as a Koin singleton).
 */
class BrowserNavigator {
    private val requests = MutableSharedFlow<String>(extraBufferCapacity = 8)

    val urls: SharedFlow<String> = requests.asSharedFlow()

    fun open(url: String): Boolean = requests.tryEmit(url)
}
