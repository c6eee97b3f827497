/*
 * Re-parents the current head request by pushing an UpdateNavigationParent action, and does
 * nothing while the state is null.
 */
package content.stack

suspend fun ContentStack.updateNavigationParentOfCurrentContent(navigationParent: String) {
    stackState.value?.contentRequest?.let {
        push(ContentStack.ContentStackAction.UpdateNavigationParent(contentRequest = it, navigationParent = navigationParent))
    }
}
