package app.ui.coroutines

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import ui.HostActivity
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tracks the app's host activities. It is registered with the Application, keeps the newest
 * created, started or resumed [HostActivity] as the current one (until that activity is
 * destroyed), publishes every lifecycle step as an [ActivityEvent] and every activity result as an
 * [ActivityResult], and forwards each framework callback to the callbacks registered with it.
 */
class ActivityLifecycleMonitor : Application.ActivityLifecycleCallbacks, HostActivityLoader {

    private val callbacks = CopyOnWriteArrayList<Application.ActivityLifecycleCallbacks>()

    private val current = MutableStateFlow<HostActivity?>(null)

    private val events = MutableSharedFlow<ActivityEvent>(
        replay = 1, extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** The current host activity, or null while none is alive. */
    val currentActivityState: StateFlow<HostActivity?> = current.asStateFlow()

    /** Every lifecycle step of every activity, the latest one replayed to new collectors. */
    val lifecycleEvents: SharedFlow<ActivityEvent> = events.asSharedFlow()

    /** Results delivered to host activities (onActivityResult), in order. */
    val activityResults = MutableSharedFlow<ActivityResult?>(
        extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** Java: `getActivity()` — the current host activity without waiting, or null. */
    val activity: HostActivity?
        get() = current.value

    fun currentActivity(): HostActivity? = current.value

    /** The current host activity; throws when there is none. */
    fun getCurrentActivity(): HostActivity =
        current.value ?: throw IllegalStateException("No host activity is alive")

    /** Waits until a host activity is alive and returns it. */
    suspend fun getActivity(): HostActivity = current.filterNotNull().first()

    suspend fun awaitActivity(): HostActivity = getActivity()

    suspend fun initialize(): HostActivity = getActivity()

    override suspend fun load(): HostActivity = getActivity()

    fun registerActivityLifecycleCallbacks(callback: Application.ActivityLifecycleCallbacks) {
        callbacks.add(callback)
    }

    fun unregisterActivityLifecycleCallbacks(callback: Application.ActivityLifecycleCallbacks) {
        callbacks.remove(callback)
    }

    /** Called by [HostActivity.onActivityResult]. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activityResults.tryEmit(ActivityResult(requestCode, resultCode, data))
    }

    private fun track(activity: Activity, event: Lifecycle.Event) {
        if (activity is HostActivity) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                current.compareAndSet(activity, null)
            } else if (event != Lifecycle.Event.ON_PAUSE && event != Lifecycle.Event.ON_STOP) {
                current.value = activity
            }
        }
        events.tryEmit(ActivityEvent(activity.javaClass, event))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        track(activity, Lifecycle.Event.ON_CREATE)
        callbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
    }

    override fun onActivityStarted(activity: Activity) {
        track(activity, Lifecycle.Event.ON_START)
        callbacks.forEach { it.onActivityStarted(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        track(activity, Lifecycle.Event.ON_RESUME)
        callbacks.forEach { it.onActivityResumed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        track(activity, Lifecycle.Event.ON_PAUSE)
        callbacks.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        track(activity, Lifecycle.Event.ON_STOP)
        callbacks.forEach { it.onActivityStopped(activity) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        callbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        track(activity, Lifecycle.Event.ON_DESTROY)
        callbacks.forEach { it.onActivityDestroyed(activity) }
    }
}
