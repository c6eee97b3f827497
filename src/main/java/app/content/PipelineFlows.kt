package app.content

import androidx.lifecycle.Lifecycle
import app.content.binding.ContentViewModel
import app.ui.coroutines.ActivityEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/** The selected tab page as a tab content view model (null for anything else). */
object ContentTabSelector : (Any?) -> ContentViewModel? {
    override fun invoke(page: Any?): ContentViewModel? = page as? ContentViewModel
}

/** The active tab's content view model, each time another tab becomes active. */
class ActiveTabFlow(private val selectedTabs: Flow<ContentViewModel?>) : Flow<ContentViewModel?> {
    override suspend fun collect(collector: FlowCollector<ContentViewModel?>) {
        selectedTabs.distinctUntilChanged { old, new -> old === new }.collect(collector)
    }
}

/** The activity lifecycle events. */
class LifecycleEventSource(private val events: Flow<ActivityEvent>) : Flow<ActivityEvent> {
    override suspend fun collect(collector: FlowCollector<ActivityEvent>) {
        events.collect(collector)
    }
}

/** Only the events that show or hide the activity (started / stopped). */
class LifecycleEventFilter(private val events: Flow<ActivityEvent>) : Flow<ActivityEvent> {
    override suspend fun collect(collector: FlowCollector<ActivityEvent>) {
        events.filter { it.event == Lifecycle.Event.ON_START || it.event == Lifecycle.Event.ON_STOP }.collect(collector)
    }
}

/** true when the activity is shown, false when it is hidden; repeats dropped. */
class LifecycleEventMapper(private val events: Flow<ActivityEvent>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        events.map { it.event == Lifecycle.Event.ON_START }.distinctUntilChanged().collect(collector)
    }
}
