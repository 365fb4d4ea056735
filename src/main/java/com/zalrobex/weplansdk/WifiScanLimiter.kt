package com.zalrobex.weplansdk

import com.zalrobex.sdk.core.domain.controller.data.wifi.scan.ScanWifiData

object WifiScanLimiter {
    /**
     * The first scans of the list, at most limit of them.
     */
    fun limit(list: List<ScanWifiData>, limit: Int): List<ScanWifiData> = list.take(limit)
}
