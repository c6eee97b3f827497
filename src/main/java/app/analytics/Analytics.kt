package app.analytics

import app.api.sequence.AuthState
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/** Login / logout analytics: [label] of the login, [destination] "internal" or "external". */
sealed class AuthAnalyticsEvent(
    @JvmField val name: String,
    @JvmField val label: String,
    @JvmField val destination: String,
    @JvmField val authState: AuthState,
) {
    class Login(label: String, destination: String, authState: AuthState) :
        AuthAnalyticsEvent("Login", label, destination, authState)

    class Logout(label: String, destination: String, authState: AuthState) :
        AuthAnalyticsEvent("Logout", label, destination, authState)

    /** The event's parameters as sent. */
    fun parameters(): Map<String, String> = mapOf("label" to label, "destination" to destination)

    override fun toString(): String = "$name(label=$label, destination=$destination)"
}

/** Records analytics events; an event is recorded only when tracking is enabled. */
open class EventLogger {
    private val recorded = mutableListOf<AuthAnalyticsEvent>()

    /** The events recorded so far, oldest first. */
    val events: List<AuthAnalyticsEvent> get() = synchronized(recorded) { recorded.toList() }

    open fun log(event: AuthAnalyticsEvent, trackingEnabled: Boolean) {
        if (!trackingEnabled) return
        synchronized(recorded) { recorded.add(event) }
        Timber.i("analytics %s %s", event.name, event.parameters())
    }
}

/** The current auth state; a state not known yet is an empty one. */
class AuthStateHolder(private val source: StateFlow<AuthState?>) {
    fun getState(): AuthState = source.value ?: AuthState(null, null, null)
}
