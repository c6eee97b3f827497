package app.content

import bottomnavigation.BottomTabConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import pipeline.PipelineHandler

/** A tab (one content pipeline): the same class under the names the content code uses. */
typealias ContentRequestPipeline = pipeline.Pipeline
typealias PipelineEntry = pipeline.Pipeline

/** A tab's configuration for its pipeline: root item, pending item (first tab only), tab id. */
typealias PipelineConfig = NavigationConfig

operator fun NavigationConfig.component1() = rootRenviTro
operator fun NavigationConfig.component2() = additionalRenviTro
operator fun NavigationConfig.component3() = tabId

/** The state of the tab list: the same class as PipelineState. */
typealias PipelineStackState = PipelineState

/** A content tab from the site API. */
typealias ContentTab = ContentTabConfiguration

/** The analytics logger. */
typealias Logger = app.analytics.EventLogger

/** The content tab a bottom-bar tab stands for. */
val BottomTabConfiguration.contentTab: ContentTabConfiguration get() = contentTabs

/**
 * Emits each time a stack that held entries becomes empty (it was reset), so the tab's root
 * request can be issued again.
 */
class StackResetFlow(private val activeState: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        var wasActive = false
        activeState.collect { active ->
            if (wasActive && !active) collector.emit(active)
            wasActive = active
        }
    }
}

/** Gives the tab's root request to its handler again. */
class ContentRequestUpdater(
    private val creator: ContentRequestPipelineCreator,
    private val contentRequest: ContentRequest,
    private val handler: PipelineHandler,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(active: Boolean) {
        handler.handle(contentRequest)
    }
}

/** The badge states of all bottom-bar tabs, in tab order, each time one changes. */
class CombinedBadges(private val badges: Array<Flow<bottomnavigation.BadgeState>>) :
    Flow<List<bottomnavigation.BadgeState>> {
    override suspend fun collect(collector: FlowCollector<List<bottomnavigation.BadgeState>>) {
        val flow = if (badges.isEmpty()) flowOf(emptyList()) else combine(*badges) { it.toList() }
        flow.collect(collector)
    }
}
