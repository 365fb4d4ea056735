/*
 * Adapts a location client to the repository interface, answering location queries and accepting
 * listeners only while location permission, delegated to the checker, is granted. All listeners
 * share one client callback: updates are requested when the first listener arrives and removed
 * when the last one leaves. Settings are persisted through the data source and cached in memory,
 * and getCurrentSettings loads them from the data source when the cache is empty. Client update
 * requests are posted to the UI thread via doAsync and uiThread.
 */
package com.zalrobex.utils.location.repository

import com.zalrobex.utils.async.doAsync
import com.zalrobex.utils.async.uiThread
import com.zalrobex.utils.location.domain.WeplanLocationRepository
import com.zalrobex.utils.location.domain.model.WeplanLocation
import com.zalrobex.utils.location.domain.model.WeplanLocationCallback
import com.zalrobex.utils.location.domain.model.WeplanLocationResultListener
import com.zalrobex.utils.location.domain.model.WeplanLocationSettings
import com.zalrobex.utils.location.repository.datasource.ApiLocationCallback
import com.zalrobex.utils.location.repository.datasource.ApiLocationClient
import com.zalrobex.utils.location.repository.datasource.ClientPermissionChecker
import com.zalrobex.utils.location.repository.datasource.LocationSettingsDataSource
import com.zalrobex.utils.logger.Logger
import java.util.concurrent.ExecutionException

class ApiLocationRepository<T>(checker: ClientPermissionChecker,
                               private val client: ApiLocationClient<T>,
                               private val locationSettingsDataSource: LocationSettingsDataSource<WeplanLocationSettings>) : WeplanLocationRepository, ClientPermissionChecker by checker {

    /**
     * Registered listeners; the size changing from 0 to 1 starts client updates, and from 1 to 0
     * stops them.
     */
    private val listeners: MutableList<WeplanLocationResultListener> by lazy {
        mutableListOf<WeplanLocationResultListener>()
    }

    /**
     * Null until settings are first loaded or updated; set by updateSettings and
     * getCurrentSettings.
     */
    private var cachedSettings: WeplanLocationSettings? = null

    private val locationCallback: ApiLocationCallback<T> by lazy {
        object : ApiLocationCallback<T>(client) {
            override fun onLocationUpdated(location: WeplanLocation?) {
                listeners.forEach {
                    // A null location, or one with accuracy 0 or below, reaches each listener as
                    // an error instead, so accuracy 0.0 produces onError.
                    if (location != null && location.accuracy > 0) {
                        it.onLocationUpdated(location)
                    } else {
                        it.onError(Throwable("Invalid location, maybe the gps is disabled"))
                    }
                }
            }
        }
    }


    override fun updateSettings(settings: WeplanLocationSettings) {
        // Settings are persisted and cached even without location permission. Updates are
        // re-requested only when permission is granted and a listener is registered.
        locationSettingsDataSource.update(settings)

        cachedSettings = settings
        if (hasLocationPermission() && listeners.isNotEmpty()) {
            // Stops the running request so updates restart under the new settings rather than the
            // ones requested earlier.
            client.removeLocationUpdates(locationCallback)

            Logger.tag("ProfiledLocation").info("Requesting Location updates (settings)")
            Logger.tag("ProfiledLocation").info("Setting ${settings}")

            doAsync {
                uiThread {
                    client.requestLocationUpdates(getCurrentSettings(), locationCallback)
                }
            }

        }

        Logger.info("Updating LocationSettings to: ${settings.toJsonString()}")
    }

    /**
     * Synchronized so the cache check, data-source load and cache assignment run under the
     * instance lock.
     */
    @Synchronized
    override fun getCurrentSettings(): WeplanLocationSettings {
        val settings = cachedSettings
        if (settings != null) {
            return settings
        }

        return locationSettingsDataSource.get().apply {
            cachedSettings = this
        }
    }

    override fun addLocationListener(listener: WeplanLocationResultListener) {

        // Without permission the listener is dropped rather than stored, so it receives nothing
        // even if permission is granted later.
        if (hasLocationPermission().not()) {
            return
        }

        listeners.add(listener)

        if (listeners.size == 1) {
            // Settings are read inside the background block, then the client request is posted to
            // the UI thread.
            doAsync {
                val currentSettings = getCurrentSettings()
                Logger.tag("ProfiledLocation").info("Requesting Location updates (first)")

                uiThread {
                    client.requestLocationUpdates(currentSettings, locationCallback)
                }
            }
        }
    }

    override fun removeListener(listener: WeplanLocationResultListener) {
        listeners.remove(listener)
        // Also reached when the removed listener was never registered and the list was already
        // empty.
        if (listeners.isEmpty()) {
            client.removeLocationUpdates(locationCallback)
        }
    }

    override fun isLocationAvailable(): Boolean = if (hasLocationPermission()) {
        client.isLocationAvailable()
    }
    else {
        false
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun getLastLocation(): WeplanLocation? = if (hasLocationPermission()) {
        client.getLastLocation()
    }
    else {
        null
    }

    override fun getLastLocation(callback: WeplanLocationCallback) {
        if (hasLocationPermission()) {
            client.getLastLocation(callback)
        }
        else {
            // Without permission the callback is answered immediately with null, matching the
            // synchronous overload.
            callback.onLocationReceived(null)
        }
    }

    override fun getClientTag(): String = client.getClientTag()

    override fun transferTo(newRepository: WeplanLocationRepository) {
        // Each listener goes through the new repository's own addLocationListener, and then this
        // instance stops its client updates.
        listeners.forEach {
            newRepository.addLocationListener(it)
        }

        listeners.clear()
        client.removeLocationUpdates(locationCallback)
    }

}
