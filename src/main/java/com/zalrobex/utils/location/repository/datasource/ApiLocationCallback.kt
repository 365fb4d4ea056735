package com.zalrobex.utils.location.repository.datasource

import com.zalrobex.utils.location.domain.model.WeplanLocation
import com.zalrobex.utils.location.domain.model.WeplanLocationSettings

abstract class ApiLocationCallback<T>(private val client: ApiLocationClient<T>) {

    /**
     * The clients do not hand over the settings of their request, so the result is wrapped with
     * the default settings.
     */
    fun onLocationResult(result: T) {
        onLocationUpdated(client.wrap(result, WeplanLocationSettings()).getLastLocation())
    }

    /**
     * Losing availability reports a null location; regaining it waits for the next result.
     */
    fun onLocationAvailabilityChange(available: Boolean) {
        if (!available) {
            onLocationUpdated(null)
        }
    }

    abstract fun onLocationUpdated(location: WeplanLocation?)
}
