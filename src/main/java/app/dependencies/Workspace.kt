package app.dependencies

import app.api.sequence.OptionalEntry
import kotlinx.coroutines.flow.StateFlow

/**
 * What a content stack restores its landing page from: the site config in force
 * ([RestoreState.entry]).
 */
class Workspace(entry: StateFlow<OptionalEntry?>) {
    @JvmField
    val workspaceRestoreState = RestoreState(entry)

    class RestoreState(@JvmField val entry: StateFlow<OptionalEntry?>)
}
