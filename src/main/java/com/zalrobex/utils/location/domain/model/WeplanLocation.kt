package com.zalrobex.utils.location.domain.model

interface WeplanLocation {
    val latitude: Double
    val longitude: Double
    val accuracy: Float

    /**
     * Names the client that produced the location ("gms", "hms").
     */
    val clientTag: String
}
