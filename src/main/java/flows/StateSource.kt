package flows

import kotlinx.coroutines.flow.StateFlow

/** A value that changes over time, read now ([value]) or followed ([flow]). */
interface StateSource<T> {
    val value: T
    val flow: StateFlow<T>
}

/** A [StateSource] over a StateFlow. */
class StateFlowSource<T>(override val flow: StateFlow<T>) : StateSource<T> {
    override val value: T get() = flow.value
}
