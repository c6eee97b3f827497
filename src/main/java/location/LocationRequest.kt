package location

import app.location.LocationClient

/** A location reading request: accuracy (android.location.Criteria) and the oldest usable fix. */
open class LocationRequest(
    override val accuracy: Int,
    override val maxAgeMillis: Long,
) : LocationClient
