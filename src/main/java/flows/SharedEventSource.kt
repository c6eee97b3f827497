package flows

import kotlinx.coroutines.flow.SharedFlow

/** A stream of events (for the app: the activities' lifecycle events). */
interface SharedEventSource<T> {
    val events: SharedFlow<T>
}

/** A [SharedEventSource] over a SharedFlow. */
class SharedFlowEventSource<T>(override val events: SharedFlow<T>) : SharedEventSource<T>
