package com.zalrobex.weplansdk

/**
 * Socket settings: timeouts in milliseconds, buffer sizes in bytes.
 */
interface SpeedTestConnectionSettings {
    val connectTimeout: Int
    val soTimeout: Int
    val recvBuffer: Int
    val sendBuffer: Int

    object Default : SpeedTestConnectionSettings {
        override val connectTimeout: Int = 5000
        override val soTimeout: Int = 5000
        override val recvBuffer: Int = 65536
        override val sendBuffer: Int = 65536
    }
}
