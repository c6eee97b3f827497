package content

import app.api.sequence.PipelineResult
import kotlinx.coroutines.flow.StateFlow

/** Where the main screen's content comes from: the site's last hello, and a way to ask again. */
interface ContentSource {
    val pipelineResult: StateFlow<PipelineResult?>

    /** Asks the site again (a fresh hello); [userInitiated] for a reload the user asked for. */
    fun reload(userInitiated: Boolean)
}
