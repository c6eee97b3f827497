package app.location

import android.location.Location

/** The outcome of one location reading. */
sealed class LocationResult {
    /** A fix. */
    data class Known(@JvmField val location: Location) : LocationResult()

    /** The app may not read the location. */
    object PermissionDenied : LocationResult() {
        override fun toString() = "PermissionDenied"
    }

    /** Location services are off, or no fix came in time. */
    object Unavailable : LocationResult() {
        override fun toString() = "Unavailable"
    }
}
