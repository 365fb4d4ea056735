package com.zalrobex.weplansdk

/**
 * Packet counters of the Wi-Fi link.
 */
class WifiPerformanceStats(val txBad: Long, val txRetries: Long, val txSuccess: Long, val rxSuccess: Long)
