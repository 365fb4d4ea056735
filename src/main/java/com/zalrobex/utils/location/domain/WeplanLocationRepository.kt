/*
 * Contract for a location source that callers configure with settings and subscribe to with
 * listeners. They can ask for the last known fix either at once, which may be null, or through a
 * callback. It also names its client by tag and can hand over to another repository.
 */
package com.zalrobex.utils.location.domain

import com.zalrobex.utils.location.domain.model.WeplanLocation
import com.zalrobex.utils.location.domain.model.WeplanLocationCallback
import com.zalrobex.utils.location.domain.model.WeplanLocationResultListener
import com.zalrobex.utils.location.domain.model.WeplanLocationSettings

interface WeplanLocationRepository {

    fun updateSettings(settings: WeplanLocationSettings)

    fun getCurrentSettings(): WeplanLocationSettings

    fun addLocationListener(listener: WeplanLocationResultListener)

    fun removeListener(listener: WeplanLocationResultListener)

    fun isLocationAvailable(): Boolean

    fun getLastLocation(): WeplanLocation?

    fun getLastLocation(callback: WeplanLocationCallback)

    fun getClientTag(): String

    fun transferTo(newRepository: WeplanLocationRepository)
}
