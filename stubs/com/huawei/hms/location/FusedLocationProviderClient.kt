// Stand-in for Huawei's HMS SDK, working on android.location.LocationManager.
package com.huawei.hms.location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import com.huawei.hmf.tasks.Task

class FusedLocationProviderClient(context: Context) {

    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = mutableMapOf<LocationCallback, LocationListener>()

    /**
     * The priority picks the provider: GPS for high accuracy, passive for no power, else network.
     * Updates stop after numUpdates results or once the expiration has passed.
     */
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?) {
        removeLocationUpdates(callback)
        val start = SystemClock.elapsedRealtime()
        val listener = object : LocationListener {
            private var count = 0

            override fun onLocationChanged(location: Location) {
                // Expiry is checked only when a location arrives, so an expired request stays
                // registered until the next one; the HMS client ends updates at expiry on its own.
                if (SystemClock.elapsedRealtime() - start > request.expirationInMillis) {
                    removeLocationUpdates(callback)
                    return
                }
                if (++count >= request.numUpdates) {
                    removeLocationUpdates(callback)
                }
                callback.onLocationResult(LocationResult(listOf(location)))
            }

            override fun onProviderEnabled(provider: String) =
                callback.onLocationAvailability(LocationAvailability(true))

            override fun onProviderDisabled(provider: String) =
                callback.onLocationAvailability(LocationAvailability(false))
        }
        listeners[callback] = listener
        // Each request is served by a single Android provider chosen by priority, unlike the HMS
        // fused client, which combines location sources.
        val provider = when (request.priority) {
            LocationRequest.PRIORITY_HIGH_ACCURACY -> LocationManager.GPS_PROVIDER
            LocationRequest.PRIORITY_NO_POWER -> LocationManager.PASSIVE_PROVIDER
            else -> LocationManager.NETWORK_PROVIDER
        }
        manager.requestLocationUpdates(provider, request.interval, 0f, listener, looper)
    }

    fun removeLocationUpdates(callback: LocationCallback) {
        listeners.remove(callback)?.let { manager.removeUpdates(it) }
    }

    val locationAvailability: Task<LocationAvailability>
        get() = Task(LocationAvailability(manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)))

    /**
     * The newest last known location among the enabled providers.
     */
    val lastLocation: Task<Location>
        get() = Task(manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time })
}
