package app.ui.coroutines

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle

/** One result delivered to a host activity's onActivityResult. */
data class ActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?)

/** The name the web-view bridge uses for [ActivityResult]. */
typealias ActivityResultData = ActivityResult

/** One lifecycle step of an activity: its class and the event. */
data class ActivityEvent(val activityClass: Class<out Activity>, val event: Lifecycle.Event)

/** Supplies the host activity, waiting until one is alive. */
interface HostActivityLoader {
    suspend fun load(): ui.HostActivity
}
