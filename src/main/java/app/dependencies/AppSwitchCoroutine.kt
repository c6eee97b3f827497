package app.dependencies

import kotlin.coroutines.Continuation

/**
 * Runs after an app switch or reset has cleared the stored site state: forgets what the session
 * built from the old site and asks the (new) site for a fresh hello, which reloads the tabs,
 * menus and theme.
 */
class AppSwitchCoroutine(
    private val dependencies: EntryPointDependenciesImpl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : CoroutineBlock() {
    override suspend fun run() {
        dependencies.getContentSession().content.clear()
        dependencies.requestHello(userInitiated = true)
    }
}
