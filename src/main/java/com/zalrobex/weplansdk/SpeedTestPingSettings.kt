/*
 * Ping test settings; Default pairs the default connection settings with countPing 10.
 */
package com.zalrobex.weplansdk

interface SpeedTestPingSettings {
    val connectionSettings: SpeedTestConnectionSettings
    val countPing: Int

    object Default : SpeedTestPingSettings {
        override val connectionSettings: SpeedTestConnectionSettings = SpeedTestConnectionSettings.Default
        override val countPing: Int = 10
    }
}
