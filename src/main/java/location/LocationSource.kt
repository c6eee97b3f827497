/*
 * Wraps the device's LocationManager for one app-wide context. hasPermission decides from the
 * request's accuracy which grant is enough, and providers lists the switched-on providers in
 * preference order. lastKnownLocation and requestUpdates both build on those two. requestUpdates
 * returns an opaque handle that must later be passed to removeUpdates to stop the updates.
 */
package location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import timber.log.Timber

/**
 * The device's location service (Android's LocationManager). Every call checks the permission
 * first, so a missing permission never throws.
 */
class LocationSource(context: Context) {
    private val appContext = context.applicationContext
    /**
     * Null when the system has no location service; every method then returns an empty list, null,
     * or does nothing.
     */
    private val manager: LocationManager? =
        appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

    fun hasPermission(request: LocationRequest): Boolean {
        val fine = appContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val coarse = appContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        // Fine accuracy needs the fine grant; any other accuracy takes either grant, so with only
        // coarse granted an ACURACY_COARSE request passes and an ACCURACY_FINE one fails.
        return if (request.accuracy == Criteria.ACCURACY_FINE) fine else fine || coarse
    }

    /** The providers that are switched on and fit the request, best first. */
    fun providers(request: LocationRequest): List<String> {
        val manager = manager ?: return emptyList()
        val wanted = if (request.accuracy == Criteria.ACCURACY_FINE) {
            listOf(LocationManager.GPS_PROVIDER, LocationManager.FUSED_PROVIDER, LocationManager.NETWORK_PROVIDER)
        } else {
            listOf(LocationManager.FUSED_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER, LocationManager.PASSIVE_PROVIDER)
        }
        // filter keeps the order of wanted, so the first entry stays the preferred provider; a
        // provider whose check throws counts as off rather than failing the whole list.
        return wanted.filter { provider ->
            try {
                manager.isProviderEnabled(provider)
            } catch (e: Exception) {
                false
            }
        }
    }

    /** The newest last known fix of the request's providers, or null. */
    @SuppressLint("MissingPermission")
    fun lastKnownLocation(request: LocationRequest): Location? {
        val manager = manager ?: return null
        if (!hasPermission(request)) return null
        // The newest fix wins regardless of provider order; a GPS fix at time 1000 and a network
        // fix at 2000 give the network fix.
        return providers(request).mapNotNull { provider ->
            try {
                manager.getLastKnownLocation(provider)
            } catch (e: SecurityException) {
                null
            }
        }.maxByOrNull { it.time }
    }

    /**
     * Asks for location updates until [listener] is removed with [removeUpdates]. Null when no
     * provider is on or the permission is missing.
     */
    @SuppressLint("MissingPermission")
    fun requestUpdates(request: LocationRequest, intervalMillis: Long, listener: (Location) -> Unit): Any? {
        val manager = manager ?: return null
        if (!hasPermission(request)) return null
        val providers = providers(request)
        if (providers.isEmpty()) return null
        // One listener is registered on every provider, so the single handle returned lets
        // removeUpdates stop them all at once.
        val androidListener = object : LocationListener {
            override fun onLocationChanged(location: Location) = listener(location)

            @Deprecated("Deprecated in Java")
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) = Unit
            override fun onProviderEnabled(provider: String) = Unit
            override fun onProviderDisabled(provider: String) = Unit
        }
        return try {
            for (provider in providers) {
                manager.requestLocationUpdates(provider, intervalMillis, 0f, androidListener, Looper.getMainLooper())
            }
            androidListener
        } catch (e: SecurityException) {
            Timber.w(e, "Location updates refused")
            // A refusal partway through the loop would leave earlier providers registered, so all
            // of them are removed before returning null.
            manager.removeUpdates(androidListener)
            null
        }
    }

    /**
     * Any handle not produced by requestUpdates, null included, is ignored.
     */
    fun removeUpdates(handle: Any?) {
        if (handle is LocationListener) manager?.removeUpdates(handle)
    }
}
