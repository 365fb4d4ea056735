/*
 * An event KPI that adds screen use, network, battery, ringer mode, Wi-Fi scan results, sensor
 * readings and neighbouring cells to the device state, and is sent as one syncable record.
 */
package com.zalrobex.weplansdk

import com.zalrobex.sdk.core.domain.controller.data.cell.model.secondary.SecondaryCell
import com.zalrobex.sdk.core.domain.controller.data.wifi.scan.ScanWifiData

interface IndoorData : EventualKpi, Syncable {
    val screenUsageInfo: ScreenUsageInfo
    val network: NetworkType
    val batteryInfo: BatteryInfo
    val ringerMode: RingerMode
    val scanWifiList: List<ScanWifiData>
    val currentSensorStatus: List<SensorEvent>
    val neighbouringCells: List<SecondaryCell>
}
