package com.zalrobex.weplansdk

object SignalRange {
    /**
     * dBm readings are negative, so 0..0 means no reading.
     */
    private val defaultRange = 0..0

    fun getDefaultRange(): IntRange = defaultRange
}
