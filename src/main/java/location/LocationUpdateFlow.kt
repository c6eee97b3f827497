package location

import app.location.LocationResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withTimeoutOrNull
import app.location.LocationSource as ReadingSource

/**
 * Location readings for one request from the device's [LocationSource]: as a flow of fixes every
 * [intervalMillis] (at least one second apart), and as single readings for the site API.
 * [clock] tells how old a last known fix is; [timeout] bounds a fresh reading.
 */
class LocationUpdateFlow(
    private val source: LocationSource,
    private val request: LocationRequest,
    private val intervalMillis: Long,
    private val clock: () -> Long,
    private val timeout: FixTimeout,
) : ReadingSource, Flow<LocationResult> {

    private val updates: Flow<LocationResult> = callbackFlow {
        if (!source.hasPermission(request)) {
            send(LocationResult.PermissionDenied)
            close()
            return@callbackFlow
        }
        val handle = source.requestUpdates(request, maxOf(intervalMillis, 1000L)) { location ->
            trySend(LocationResult.Known(location))
        }
        if (handle == null) {
            send(LocationResult.Unavailable)
            close()
            return@callbackFlow
        }
        awaitClose { source.removeUpdates(handle) }
    }

    override suspend fun collect(collector: FlowCollector<LocationResult>) = updates.collect(collector)

    override suspend fun lastKnown(): LocationResult? {
        val location = source.lastKnownLocation(request) ?: return null
        // A fix from the future (clock changed) counts as fresh.
        val age = clock() - location.time
        return if (age <= request.maxAgeMillis) LocationResult.Known(location) else null
    }

    override suspend fun current(): LocationResult {
        if (!source.hasPermission(request)) return LocationResult.PermissionDenied
        return withTimeoutOrNull(timeout.timeoutMillis) { updates.firstOrNull() }
            ?: lastKnown()
            ?: LocationResult.Unavailable
    }
}
