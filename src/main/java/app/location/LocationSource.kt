package app.location

/** Location readings for one [LocationClient]. */
interface LocationSource {
    /** The last known fix, or null when the device has none (or none recent enough). */
    suspend fun lastKnown(): LocationResult?

    /** A fresh reading: waits for a fix, at most for the source's timeout. */
    suspend fun current(): LocationResult
}
