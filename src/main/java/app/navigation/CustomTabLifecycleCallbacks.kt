package app.navigation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import tabs.ActivityBinder
import timber.log.Timber

/**
 * Keeps the Custom Tabs service bound for [activity] while a Custom Tab it opened is in use: when
 * that activity is destroyed the service is unbound and these callbacks unregister themselves.
 */
class CustomTabLifecycleCallbacks(
    private val activity: Activity,
    private val binder: ActivityBinder,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityDestroyed(activity: Activity) {
        if (activity !== this.activity) return
        binder.connection?.let { connection ->
            try {
                activity.unbindService(connection)
            } catch (e: IllegalArgumentException) {
                Timber.d("Custom Tabs service was not bound")
            }
        }
        binder.connection = null
        binder.client = null
        activity.application.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
