/*
 * Receives a one-off location answer, which may be null.
 */
package com.zalrobex.utils.location.domain.model

interface WeplanLocationCallback {
    fun onLocationReceived(location: WeplanLocation?)
}
