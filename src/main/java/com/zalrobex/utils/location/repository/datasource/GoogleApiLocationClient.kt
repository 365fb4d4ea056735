/*
 * Adapts the Play services fused location provider to the ApiLocationClient interface under the
 * tag "gms". requestLocationUpdates stores the caller's ApiLocationCallback in a shared field and
 * registers one lazily built LocationCallback, which forwards results and availability changes to
 * whatever callback is stored. removeLocationUpdates clears that field and unregisters the same
 * listener. One-shot queries await the provider's tasks, and wrap turns raw LocationResult objects
 * into readable results whose locations carry the client tag.
 */
package com.zalrobex.utils.location.repository.datasource

import android.Manifest
import android.content.Context
import androidx.annotation.RequiresPermission
import com.zalrobex.utils.async.doAsync
import com.zalrobex.utils.async.uiThread
import com.zalrobex.utils.location.domain.model.WeplanLocation
import com.zalrobex.utils.location.domain.model.WeplanLocationCallback
import com.zalrobex.utils.location.domain.model.WeplanLocationResultReadable
import com.zalrobex.utils.location.domain.model.WeplanLocationSettings
import com.zalrobex.utils.location.repository.WrappedLocation
import com.zalrobex.utils.logger.Logger
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks

class GoogleApiLocationClient(ctx: Context): ApiLocationClient<LocationResult> {

    /**
     * Holds at most one consumer, so a second request replaces the first; while null, deliveries
     * from the provider are dropped.
     */
    private var callback: ApiLocationCallback<LocationResult>? = null

    private val client: FusedLocationProviderClient by lazy { LocationServices.getFusedLocationProviderClient(ctx) }

    /**
     * Built once and reused so that removeLocationUpdates can unregister the exact instance that
     * was registered.
     */
    private val clientLocationCallback: LocationCallback by lazy {
        object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                callback?.onLocationResult(result)
            }

            override fun onLocationAvailability(availability: LocationAvailability) {
                callback?.onLocationAvailabilityChange(availability.isLocationAvailable)
            }
        }
    }

    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    override fun requestLocationUpdates(
        settings: WeplanLocationSettings,
        callback: ApiLocationCallback<LocationResult>
    ) {

        Logger.Log.info("Request Location Updates -> ${settings.toJsonString()}")

        // Stored before registering so the first delivered result already finds a consumer.
        this.callback = callback
        // Passes no Looper, leaving the delivery thread to the library's default.
        client.requestLocationUpdates(
            toLocationRequest(settings),
            clientLocationCallback,
            null
        )
    }

    /**
     * The argument is not compared with the stored callback; whatever consumer is registered is
     * cleared, then the shared listener is unregistered.
     */
    override fun removeLocationUpdates(callback: ApiLocationCallback<LocationResult>) {
        this.callback = null
        client.removeLocationUpdates(clientLocationCallback)
    }

    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    override fun isLocationAvailable(): Boolean {
        // Blocks the calling thread until the availability task finishes.
        return Tasks.await(client.locationAvailability)?.isLocationAvailable ?: false
    }

    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    override fun getLastLocation(): WeplanLocation? {
        // Tasks.await blocks and throws if called on the main thread. When the provider has no
        // known fix, the null last location yields null instead of a wrapped location.
        return Tasks.await(client.lastLocation)?.let { WrappedLocation(it, CLIENT) }
    }

    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    override fun getLastLocation(callback: WeplanLocationCallback) {
        // Runs the blocking await on a background thread and hands the possibly null result back
        // on the UI thread.
        doAsync {
            val location = Tasks.await(client.lastLocation)?.let { WrappedLocation(it, CLIENT) }
            uiThread { callback.onLocationReceived(location) }
        }
    }

    override fun wrap(
        result: LocationResult,
        settings: WeplanLocationSettings
    ): WeplanLocationResultReadable {
        return WrappedGoogleLocationResult(result, settings)
    }

    override fun getClientTag(): String {
        return CLIENT
    }

    /**
     * Copies each setting field by field. For example, intervalInMillis 10000 with
     * minIntervalInMillis 5000 asks for updates about every 10 s but accepts them as often as
     * every 5 s, and maxEvents caps how many updates are delivered.
     */
    private fun toLocationRequest(settings: WeplanLocationSettings): LocationRequest {
        return LocationRequest.create().apply {
            priority = settings.priority.toLocationRequestPriority()
            interval = settings.intervalInMillis
            maxWaitTime = settings.maxIntervalInMillis
            fastestInterval = settings.minIntervalInMillis
            numUpdates = settings.maxEvents
            setExpirationDuration(settings.expirationDurationInMillis)
        }
    }

    /**
     * Maps each of the four priorities one to one, so BalancedPowerAccuracy becomes
     * PRIORITY_BALANCED_POWER_ACCURACY. The when has no else, so adding a priority requires a new
     * branch here.
     */
    private fun WeplanLocationSettings.LocationPriority.toLocationRequestPriority(): Int {
        return when(this) {
            WeplanLocationSettings.LocationPriority.HighAccuracy -> LocationRequest.PRIORITY_HIGH_ACCURACY
            WeplanLocationSettings.LocationPriority.BalancedPowerAccuracy -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            WeplanLocationSettings.LocationPriority.LowPower -> LocationRequest.PRIORITY_LOW_POWER
            WeplanLocationSettings.LocationPriority.NoPower -> LocationRequest.PRIORITY_NO_POWER
        }
    }

    /**
     * Converts lazily: the wrapped last location and the wrapped list are built on first access
     * and reused on later calls.
     */
    class WrappedGoogleLocationResult(result: LocationResult, private val settings: WeplanLocationSettings): WeplanLocationResultReadable {

        private val location: WeplanLocation by lazy { WrappedLocation(result.lastLocation, CLIENT) }
        private val locations: List<WeplanLocation> by lazy { result.locations.map { WrappedLocation(it, CLIENT) } }

        override fun getSettings(): WeplanLocationSettings = settings

        override fun getLastLocation(): WeplanLocation = location

        override fun getLocationList(): List<WeplanLocation> = locations
    }

    companion object {
        /**
         * Tag attached to every location this client wraps and returned by getClientTag.
         */
        private const val CLIENT = "gms"
    }
}
