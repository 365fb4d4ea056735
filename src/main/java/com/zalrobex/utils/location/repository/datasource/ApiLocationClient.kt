/*
 * Wraps one provider's location API behind a shared contract. Updates go to an
 * ApiLocationCallback, which passes each raw result of type T to wrap with default settings and
 * forwards that result's last location. getLastLocation can answer at once, possibly with null, or
 * later through a callback.
 */
package com.zalrobex.utils.location.repository.datasource

import com.zalrobex.utils.location.domain.model.WeplanLocation
import com.zalrobex.utils.location.domain.model.WeplanLocationCallback
import com.zalrobex.utils.location.domain.model.WeplanLocationResultReadable
import com.zalrobex.utils.location.domain.model.WeplanLocationSettings

/**
 * A provider's location API; T is the type of the results it delivers.
 */
interface ApiLocationClient<T> {

    fun requestLocationUpdates(settings: WeplanLocationSettings, callback: ApiLocationCallback<T>)

    fun removeLocationUpdates(callback: ApiLocationCallback<T>)

    fun isLocationAvailable(): Boolean

    fun getLastLocation(): WeplanLocation?

    fun getLastLocation(callback: WeplanLocationCallback)

    fun wrap(result: T, settings: WeplanLocationSettings): WeplanLocationResultReadable

    fun getClientTag(): String
}
