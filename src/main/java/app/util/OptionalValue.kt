package app.util

/**
 * A one-time event that may carry null: [get] hands the value out once (null afterwards), so an
 * observer that sees the same event again — a LiveData replaying its last value to a new binding —
 * does not act on it twice. [getValue] reads the value without using it up.
 */
class OptionalValue<T>(private val value: T) {
    private var handled = false

    /** The value the first time; null on every later call. */
    @Synchronized
    fun get(): T? {
        if (handled) return null
        handled = true
        return value
    }

    fun getValue(): T = value

    override fun toString(): String = "OptionalValue($value)"
}
