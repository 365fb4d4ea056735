package com.zalrobex.weplansdk

/**
 * Throughput is sampled every sampleMillis and kept when a sample moves at least thresholdBytes.
 */
class ThroughputSettings(val sampleMillis: Long, val thresholdBytes: Long)
