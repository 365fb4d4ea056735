/*
 * Upload stream settings; Default uses 3 parallel streams, ckSize 20, streamDelay 200 and
 * graceTime 3.0, and shares maxTimeSeconds 15 and samplingMillis 200 with the download Default.
 */
package com.zalrobex.weplansdk

interface SpeedTestUploadSettings : SpeedTestStreamSettings {

    object Default : SpeedTestUploadSettings {
        override val connectionSettings: SpeedTestConnectionSettings = SpeedTestConnectionSettings.Default
        override val ckSize: Int = 20
        override val parallelStreams: Int = 3
        override val streamDelay: Long = 200
        override val graceTime: Double = 3.0
        override val maxTimeSeconds: Int = 15
        override val samplingMillis: Long = 200
        override val timeAuto: Boolean = true
    }
}
