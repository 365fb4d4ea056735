/*
 * Pairs settings for the download, upload and ping parts with a flag for each part; Default turns
 * all three on and uses each part's own Default settings.
 */
package com.zalrobex.weplansdk

/**
 * Which parts of a speed test run, and the settings of each.
 */
interface SpeedTestConfig {
    val downloadSettings: SpeedTestDownloadSettings
    val uploadSettings: SpeedTestUploadSettings
    val pingSettings: SpeedTestPingSettings

    /**
     * The flags are separate from the settings, so an implementation must still supply settings
     * for a part it turns off.
     */
    fun doDownloadTest(): Boolean
    fun doUploadTest(): Boolean
    fun doPingTest(): Boolean

    object Default : SpeedTestConfig {
        override val downloadSettings: SpeedTestDownloadSettings = SpeedTestDownloadSettings.Default
        override val uploadSettings: SpeedTestUploadSettings = SpeedTestUploadSettings.Default
        override val pingSettings: SpeedTestPingSettings = SpeedTestPingSettings.Default

        override fun doDownloadTest(): Boolean = true
        override fun doUploadTest(): Boolean = true
        override fun doPingTest(): Boolean = true
    }
}
