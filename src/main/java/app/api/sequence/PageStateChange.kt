package app.api.sequence

/**
 * One page-state change: a request for a fresh hello. [userInitiated] tells a change the user
 * asked for (pull to refresh, site switch) from one the app made on its own.
 */
data class PageStateChange(@JvmField val userInitiated: Boolean = false)

/** A feature flag as the API reports it; see BooleanFlow, which reads a missing holder as true. */
data class BooleanSourceHolder(@JvmField val flag: Boolean)
