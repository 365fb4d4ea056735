/*
 * Adapts the HMS fused location provider to the ApiLocationClient interface under the tag "hms". A
 * stored ApiLocationCallback receives results through one lazily built LocationCallback, which is
 * registered on request and unregistered on removal. Availability and last-location queries block
 * on HMS tasks. wrap turns a raw LocationResult into a readable result whose locations carry the
 * client tag.
 */
package com.zalrobex.utils.location.repository.datasource

import android.content.Context
import android.os.Looper
import com.zalrobex.utils.async.doAsync
import com.zalrobex.utils.async.uiThread
import com.zalrobex.utils.location.domain.model.WeplanLocation
import com.zalrobex.utils.location.domain.model.WeplanLocationCallback
import com.zalrobex.utils.location.domain.model.WeplanLocationResultReadable
import com.zalrobex.utils.location.domain.model.WeplanLocationSettings
import com.zalrobex.utils.location.repository.WrappedLocation
import com.huawei.hmf.tasks.Tasks
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationAvailability
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices

class HuaweiApiLocationClient(ctx: Context): ApiLocationClient<LocationResult> {

    /**
     * Single stored consumer shared by the listener and by the request and remove methods; while
     * null, deliveries are dropped.
     */
    private var callback: ApiLocationCallback<LocationResult>? = null

    private val client: FusedLocationProviderClient by lazy { LocationServices.getFusedLocationProviderClient(ctx) }

    /**
     * The same instance must be passed to both register and remove so that removal finds it.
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
    override fun requestLocationUpdates(
        settings: WeplanLocationSettings,
        callback: ApiLocationCallback<LocationResult>
    ) {
        // Set before registering so that no early result is lost.
        this.callback = callback
        // Hands the provider the calling thread's Looper for delivering callbacks.
        client.requestLocationUpdates(
            settings.toLocationRequest(),
            clientLocationCallback,
            Looper.myLooper()
        )
    }

    /**
     * Clears any stored consumer regardless of the argument, then unregisters the shared listener.
     */
    override fun removeLocationUpdates(callback: ApiLocationCallback<LocationResult>) {
        this.callback = null
        client.removeLocationUpdates(clientLocationCallback)
    }

    override fun isLocationAvailable(): Boolean {
        // Blocks the calling thread until the availability task finishes.
        return Tasks.await(client.locationAvailability)?.isLocationAvailable ?: false
    }

    override fun getLastLocation(): WeplanLocation? {
        // Blocks the caller until the task completes; a missing last location gives null.
        return Tasks.await(client.lastLocation)?.let { WrappedLocation(it, CLIENT) }
    }

    override fun getLastLocation(callback: WeplanLocationCallback) {
        // Moves the blocking await to a background thread and reports the result, null included,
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
        return WrappedHuaweiLocationResult(
            result,
            settings
        )
    }

    override fun getClientTag(): String {
        return CLIENT
    }

    /**
     * Written as an extension, so this@toLocationRequest names the settings while bare names
     * inside apply refer to the LocationRequest. For example, maxIntervalInMillis becomes
     * maxWaitTime, which lets the provider batch fixes up to that delay.
     */
    private fun WeplanLocationSettings.toLocationRequest(): LocationRequest {
        return LocationRequest().apply {
            priority = this@toLocationRequest.priority.toLocationRequestPriority()
            interval = this@toLocationRequest.intervalInMillis
            maxWaitTime = this@toLocationRequest.maxIntervalInMillis
            fastestInterval = this@toLocationRequest.minIntervalInMillis
            numUpdates = this@toLocationRequest.maxEvents
            setExpirationDuration(this@toLocationRequest.expirationDurationInMillis)
        }
    }

    /**
     * One branch per priority with no else, so LowPower maps to PRIORITY_LOW_POWER. A new priority
     * will not compile until a branch is added.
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
     * Wraps lazily, building the tagged last location and the tagged list on first access and
     * caching them.
     */
    class WrappedHuaweiLocationResult(result: LocationResult, private val settings: WeplanLocationSettings): WeplanLocationResultReadable {

        private val location: WeplanLocation by lazy { WrappedLocation(result.lastLocation, CLIENT) }
        private val locations: List<WeplanLocation> by lazy { result.locations.map { WrappedLocation(it, CLIENT) } }

        override fun getSettings(): WeplanLocationSettings = settings

        override fun getLastLocation(): WeplanLocation = location

        override fun getLocationList(): List<WeplanLocation> = locations
    }

    companion object {
        /**
         * Tag stamped on each wrapped location and reported by getClientTag.
         */
        private const val CLIENT = "hms"
    }
}
