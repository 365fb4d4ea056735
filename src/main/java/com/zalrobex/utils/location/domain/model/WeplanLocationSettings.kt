/*
 * Location request settings whose defaults are balanced power, a 30 s interval, a 10 s minimum and
 * a 60 s maximum, with event count and expiration at their type's largest values. toJsonString
 * writes them through Gson, with the priority written by its enum name.
 */
package com.zalrobex.utils.location.domain.model

import com.google.gson.Gson

data class WeplanLocationSettings(
    val priority: LocationPriority = LocationPriority.BalancedPowerAccuracy,
    val intervalInMillis: Long = 30_000,
    val maxIntervalInMillis: Long = 60_000,
    val minIntervalInMillis: Long = 10_000,
    val maxEvents: Int = Int.MAX_VALUE,
    val expirationDurationInMillis: Long = Long.MAX_VALUE
) {

    fun toJsonString(): String = Gson().toJson(this)

    enum class LocationPriority {
        HighAccuracy,
        BalancedPowerAccuracy,
        LowPower,
        NoPower
    }
}
