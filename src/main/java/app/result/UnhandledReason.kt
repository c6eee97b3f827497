package app.result

/** Why a request was not handled. */
sealed class UnhandledReason {
    /** No particular reason (e.g. a login already in progress, an unknown native path). */
    object Unspecified : UnhandledReason() {
        override fun toString() = "Unspecified"
    }

    /** The URL names something that does not exist (e.g. an unregistered plugin). */
    object NotFound : UnhandledReason() {
        override fun toString() = "NotFound"
    }
}
