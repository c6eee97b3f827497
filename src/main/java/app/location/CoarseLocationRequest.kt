package app.location

import android.location.Criteria
import location.LocationRequest

/**
 * The request the site API's location parameters are read with: a coarse fix is enough, and a
 * last known fix counts for ten minutes.
 */
class CoarseLocationRequest : LocationRequest(Criteria.ACCURACY_COARSE, 10 * 60 * 1000L)
