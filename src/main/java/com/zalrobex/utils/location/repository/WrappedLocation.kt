/*
 * Adapts an Android Location to WeplanLocation, reading coordinates and accuracy from it on every
 * access. It pairs the location with the tag of the client that delivered it.
 */
package com.zalrobex.utils.location.repository

import android.location.Location
import com.zalrobex.utils.location.domain.model.WeplanLocation

class WrappedLocation(private val location: Location, override val clientTag: String) : WeplanLocation {

    override val latitude: Double
        get() = location.latitude

    override val longitude: Double
        get() = location.longitude

    override val accuracy: Float
        get() = location.accuracy
}
