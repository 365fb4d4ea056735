/*
 * Receives each location update, or a Throwable when one fails.
 */
package com.zalrobex.utils.location.domain.model

interface WeplanLocationResultListener {
    fun onLocationUpdated(location: WeplanLocation)

    fun onError(error: Throwable)
}
