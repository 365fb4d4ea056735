package com.zalrobex.weplansdk

/**
 * The bytes a stream test moved and the milliseconds it took.
 */
class SpeedTestStreamStats(val bytes: Long, val millis: Long)
