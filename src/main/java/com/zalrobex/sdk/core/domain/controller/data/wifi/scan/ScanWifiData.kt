package com.zalrobex.sdk.core.domain.controller.data.wifi.scan

/**
 * One access point found by a Wi-Fi scan. Frequencies and channel width in MHz, rssi in dBm,
 * elapsedTime in milliseconds since boot.
 */
class ScanWifiData(
    val frequency: Int,
    val centerFrequency: Int?,
    val rssi: Int,
    val channelWidth: Int,
    val elapsedTime: Long
)
