package com.zalrobex.weplansdk

/**
 * The connected Wi-Fi: rssi in dBm, frequency in MHz, and the provider behind it.
 */
class WifiData(
    val rssi: Int?,
    val frequency: Int?,
    val wifiProviderName: String?,
    val wifiProviderAsn: String
)
