package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ui.coroutines.ActivityLifecycleMonitor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Tracks whether the app is in the foreground (at least one started activity), from the events
 * the monitor forwards. It registers itself with the monitor when created; the latest tracker's
 * state is [isInForeground].
 */
class ForegroundTracker(monitor: ActivityLifecycleMonitor) : Application.ActivityLifecycleCallbacks {
    private var started = 0

    init {
        monitor.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        started++
        foreground.value = true
    }

    override fun onActivityStopped(activity: Activity) {
        if (started > 0) started--
        foreground.value = started > 0
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val foreground = MutableStateFlow(false)

        /** True while any activity of the app is started. */
        @JvmStatic
        val isInForeground: StateFlow<Boolean> = foreground.asStateFlow()
    }
}
