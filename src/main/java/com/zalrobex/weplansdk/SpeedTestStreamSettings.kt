/*
 * Settings common to the download and upload stream tests; each of the two extends this with its
 * own Default.
 */
package com.zalrobex.weplansdk

interface SpeedTestStreamSettings {
    val connectionSettings: SpeedTestConnectionSettings
    val ckSize: Int
    val parallelStreams: Int
    val streamDelay: Long
    val graceTime: Double
    val maxTimeSeconds: Int
    val samplingMillis: Long
    val timeAuto: Boolean
}
