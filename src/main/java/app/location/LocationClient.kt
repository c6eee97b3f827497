package app.location

/**
 * What a location reading asks of the device: the accuracy wanted and how stale a last known fix
 * may be.
 */
interface LocationClient {
    /** One of the android.location.Criteria accuracy values: fine or coarse. */
    val accuracy: Int

    /** A last known fix older than this (milliseconds) does not count. */
    val maxAgeMillis: Long
}
