package stack

/** Something that happens to all content stacks at once. */
sealed class StackEvent {
    /** The tabs are being rebuilt: the current stacks are emptied. */
    object Reset : StackEvent() {
        override fun toString() = "Reset"
    }
}
