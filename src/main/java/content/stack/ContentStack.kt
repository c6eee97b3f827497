package content.stack

import app.content.BackHandler
import app.content.StackAction as ContentStackManipulation
import app.content.RequestHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import navigation.StackIndexResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.map
import app.content.binding.WebContentViewModel
import timber.log.Timber

class ContentStack(
    val coroutineScope: CoroutineScope,
    private val indexResolver: StackIndexResolver,
    val stackKey: String,
) : BackHandler {

    /**
     * Null until the first push; size reports 0 until then.
     */
    @JvmField val stackState = MutableStateFlow<ContentStackState?>(null)

    /**
     * shareIn defaults to no replay, so a collector sees only states set after it subscribes.
     */
    val stack: SharedFlow<ContentStackState> = stackState.filterNotNull().shareIn(coroutineScope, SharingStarted.Lazily)

    /**
     * Updated by a collector in coroutineScope, so it can lag just after a push. Null states are
     * skipped, leaving the last size in place.
     */
    @JvmField val size: StateFlow<Int> = StackSizeFlow(source = stackState).stateIn(
        scope = coroutineScope,
        started = SharingStarted.Eagerly,
        initialValue = 0
    )

    init {
        // Keeps the shared stack flow collected from construction on
        StackListFlow(stack).stateIn(
            scope = coroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList()
        )
    }

    /**
     * Returns true only with two or more entries, so back never empties the stack. The pop runs
     * later, so the state is unchanged when this returns.
     */
    override fun handleBack(): Boolean {
        if (size.value > 1) {
            coroutineScope.launch {
                push(ContentStackAction.PopAction)
            }
            return true
        }
        return false
    }

    /** Back: same as handleBack(). */
    fun goBack(): Boolean = handleBack()

    /** Pops the head entry when there is one below it (the toolbar's back arrow). */
    fun pop() {
        handleBack()
    }

    /** The number of entries (same as size). */
    val depth: StateFlow<Int> get() = size

    /** True while the stack holds entries (false before the first push and after reset()). */
    val activeState: StateFlow<Boolean> = stackState.map { it != null }.stateIn(coroutineScope, SharingStarted.Eagerly, false)

    /** The scope of the view models built for this stack's entries (web content). */
    val viewModelScope: CoroutineScope = CoroutineScope(coroutineScope.coroutineContext + SupervisorJob(coroutineScope.coroutineContext[Job]) + Dispatchers.Main)

    /** The web content showing this stack's head, set when it is built. */
    var currentWebContent: WebContentViewModel? = null

    /** Empties the stack (a rebuild of the tabs); every entry is reported removed. */
    fun reset() {
        val current = stackState.value ?: return
        currentWebContent = null
        stackState.value = null
        Timber.d("stack %s reset, %d entries removed", stackKey, current.stack.size)
    }

    /**
     * Only the four listed locations are forwarded; any other request is silently ignored.
     */
    suspend fun push(contentRequest: RequestHolder) {

        fun RequestHolder.changesStack(): Boolean = location is ContentStackManipulation.AddToContentStack || location is ContentStackManipulation.ReplaceEntireStack || location is ContentStackManipulation.PopStackToEntry || location is ContentStackManipulation.ReplaceStackHeadEntry

        if (contentRequest.changesStack()) {
            push(ContentStackAction.PushOrReplace(newContentRequest = contentRequest))
        }
    }

    suspend fun push(action: ContentStackAction) {
        // A null state counts as an empty stack.
        val currentStack = stackState.value?.stack ?: emptyList()

        when (action) {
            is ContentStackAction.PushOrReplace -> {
                val contentRequest = action.newContentRequest
                val handler = contentRequest.handler

                if ((handler == currentStack.lastOrNull()?.handler && contentRequest.location !is ContentStackManipulation.ReplaceEntireStack) || contentRequest.location is ContentStackManipulation.ReplaceStackHeadEntry) {
                    // Same handler as the current head, or an explicit head replacement: replace the head entry
                    stackState.value = pushOrReplace(contentRequest, currentStack.dropLast(1)).withRemoved(removed = currentStack.takeLast(1))
                } else if (contentRequest.location is ContentStackManipulation.ReplaceEntireStack) {
                    // Every previous entry is reported as removed.
                    stackState.value = pushOrReplace(contentRequest, emptyList()).withRemoved(removed = currentStack)
                } else if (contentRequest.location is ContentStackManipulation.PopStackToEntry) {
                    // Pops back to the last entry the action's matcher accepts, then pushes the
                    // request on top of it. With no matching entry nothing is popped.
                    val matcher = (contentRequest.location as ContentStackManipulation.PopStackToEntry).matcher
                    val entryIndex = currentStack.indexOfLast { matcher.invoke(it) }
                    val split = splitStack(currentStack, if (entryIndex < 0) currentStack.size else entryIndex + 1)
                    stackState.value = pushOrReplace(contentRequest, split.newStack).withRemoved(removed = split.removed)
                } else {
                    // A handler that neither needs a parent nor is a root is simply appended.
                    if (!contentRequest.handler.needsParent() && !contentRequest.handler.isRoot()) {
                        stackState.value = pushOrReplace(contentRequest, currentStack)
                    } else {
                        // Pop back to the navigation parent before pushing
                        val navigationParent = contentRequest.handler.navigationParent()!!
                        // Example: stack [A, B, C] with index 1 drops [B, C], giving [A, D] once D
                        // is added.
                        val split = splitStack(currentStack, indexResolver.resolveIndex(contentRequest, navigationParent, currentStack))
                        val newStack = split.newStack.toMutableList()
                        newStack.add(contentRequest)
                        stackState.value = ContentStackState(
                            operation = ContentStackState.Operation.PUSH_OR_REPLACE,
                            contentRequest = contentRequest,
                            removed = split.removed,
                            stack = newStack
                        )
                    }
                }
            }

            is ContentStackAction.UpdateNavigationParent -> {
                val contentRequest = action.contentRequest

                // Re-adds the request after cutting the entries below it at the new parent: [A, B, C]
                // with head C and index 1 gives [A, C]. A parent not below it leaves [A, B, C].
                val below = if (currentStack.lastOrNull() === contentRequest) currentStack.dropLast(1) else currentStack
                val split = splitStack(below, indexResolver.resolveIndex(contentRequest, action.navigationParent, below))
                val newStack = split.newStack.toMutableList()
                newStack.add(contentRequest)
                stackState.value = ContentStackState(
                    operation = ContentStackState.Operation.PUSH_OR_REPLACE,
                    contentRequest = contentRequest,
                    removed = split.removed,
                    stack = newStack
                )
            }

            ContentStackAction.PopAction -> {
                // Needs two or more entries. With one or none, newStack.last() throws
                // NoSuchElementException.
                val split = splitStack(currentStack, currentStack.lastIndex)
                stackState.value =
                    ContentStackState(
                        operation = ContentStackState.Operation.POP,
                        contentRequest = split.newStack.last(),
                        removed = split.removed,
                        stack = split.newStack
                    )
            }
        }
    }

    companion object {
        /**
         * Appends to a copy; the caller's list is not changed and nothing is reported removed.
         */
        fun pushOrReplace(contentRequest: RequestHolder, currentStack: List<RequestHolder>): ContentStackState =
            ContentStackState(operation = ContentStackState.Operation.PUSH_OR_REPLACE, contentRequest = contentRequest, removed = listOf(), stack = currentStack.toMutableList().also { it.add(contentRequest) })

        /**
         * Drops entries from lastIndex to the end. Size 4 and lastIndex 1 give takeLast(3); an
         * index past the end drops nothing; a negative one drops everything.
         */
        fun splitStack(currentStack: List<RequestHolder>, lastIndex: Int): PopResult {
            if (currentStack.lastIndex >= lastIndex) {
                val removed = currentStack.takeLast(currentStack.lastIndex - lastIndex + 1)
                val stack = when {
                    // Only empty when currentStack is empty. Otherwise the entries before lastIndex
                    // stay, also those equal to a removed one.
                    removed.isEmpty() -> currentStack.toList()
                    else -> currentStack.take(maxOf(lastIndex, 0))
                }
                return PopResult(removed = removed, newStack = stack)
            } else {
                return PopResult(removed = emptyList(), newStack = currentStack)
            }
        }
    }

    data class PopResult(val removed: List<RequestHolder>, val newStack: List<RequestHolder>)

    sealed class ContentStackAction {
        data class PushOrReplace(val newContentRequest: RequestHolder) : ContentStackAction()

        data class UpdateNavigationParent(val contentRequest: RequestHolder, val navigationParent: String) : ContentStackAction()

        object PopAction : ContentStackAction()
    }
}
