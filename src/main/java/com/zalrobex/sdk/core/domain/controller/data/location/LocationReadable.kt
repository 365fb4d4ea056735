/*
 * A plain latitude, longitude and accuracy value attached to cell readings and KPIs.
 */
package com.zalrobex.sdk.core.domain.controller.data.location

class LocationReadable(val latitude: Double, val longitude: Double, val accuracy: Float)
