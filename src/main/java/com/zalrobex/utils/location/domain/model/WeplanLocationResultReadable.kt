/*
 * A provider result read as its settings, latest location and all locations.
 */
package com.zalrobex.utils.location.domain.model

interface WeplanLocationResultReadable {
    fun getSettings(): WeplanLocationSettings

    fun getLastLocation(): WeplanLocation

    fun getLocationList(): List<WeplanLocation>
}
