package app.api.sequence

import kotlinx.coroutines.CompletableDeferred

/** The request the sequencer is running now; calls with the same name await its result. */
class InFlightRequest(
    @JvmField val requestName: String,
    @JvmField val deferred: CompletableDeferred<String?>,
)

/** A hello result kept for a pending caller; cleared on every new page-state change. */
class ResultHolder(@JvmField val body: String?)
