package com.zalrobex.weplansdk

import com.zalrobex.sdk.core.domain.controller.data.location.LocationReadable
import com.zalrobex.sdk.core.domain.controller.data.wifi.scan.ScanWifiData
import com.zalrobex.utils.date.WeplanDate

/**
 * The locations seen within limitInMeters of one place, from getDate() to dateEnd.
 */
interface LocationGroup : Datable, Syncable {
    val dateSample: WeplanDate
    val dateEnd: WeplanDate
    val durationInMillis: Long
    val location: LocationReadable
    val eventCount: Int
    val limitInMeters: Int
    val scanWifiList: List<ScanWifiData>
    val mobilityStatus: MobilityStatus
}
