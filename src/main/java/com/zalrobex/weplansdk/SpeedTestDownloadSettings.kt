/*
 * Download stream settings; Default runs 6 parallel streams with ckSize 100 and graceTime 1.5,
 * where the upload Default uses 3, 20 and 3.0.
 */
package com.zalrobex.weplansdk

interface SpeedTestDownloadSettings : SpeedTestStreamSettings {

    object Default : SpeedTestDownloadSettings {
        override val connectionSettings: SpeedTestConnectionSettings = SpeedTestConnectionSettings.Default
        override val ckSize: Int = 100
        override val parallelStreams: Int = 6
        override val streamDelay: Long = 300
        override val graceTime: Double = 1.5
        override val maxTimeSeconds: Int = 15
        override val samplingMillis: Long = 200
        override val timeAuto: Boolean = true
    }
}
