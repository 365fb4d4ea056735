/*
 * Turns a single cell reading into a CellDataSyncable that can be sent like aggregated cell data.
 * The result is an anonymous object. It keeps the original cell for its date and type, and a copy
 * carrying the location for getCellData, so the caller's cell is not changed.
 */
package com.zalrobex.weplansdk

import com.zalrobex.sdk.core.domain.controller.data.cell.model.Cell
import com.zalrobex.sdk.core.domain.controller.data.location.LocationReadable
import com.zalrobex.utils.date.WeplanDate

object CellDataMapper {

    /**
     * The cell, stamped with the location, as cell data of its own date. What one reading does not
     * hold (traffic, durations, counters, Wi-Fi) reads as zero, unknown or empty.
     */
    fun map(cell: Cell<CellIdentity, CellSignal>, location: LocationReadable?): CellDataSyncable = object : CellDataSyncable {
        // copy keeps every other field, so a non-null location replaces any earlier one and a null
        // location clears it. The copy is built once, when the object is created.
        private val cellData = cell.copy(userLocation = location)

        // Fixed at false, whatever secondary signal the reading holds.
        override val isCarrierAggregationEnabled: Boolean = false
        override fun getDate(): WeplanDate = cell.getDate()
        override fun getCellData(): Cell<CellIdentity, CellSignal> = cellData
        // The when is exhaustive over CellType, so adding a constant there stops compilation here
        // until it is mapped. LTE goes to NetworkType.LTE and NR to NetworkType.NR.
        override fun getNetwork(): NetworkType = when (cell.getType()) {
            CellType.LTE -> NetworkType.LTE
            CellType.NR -> NetworkType.NR
            CellType.UNKNOWN -> NetworkType.UNKNOWN
        }
        override fun getConnection(): ConnectionType = ConnectionType.UNKNOWN
        override fun getGranularityInMinutes(): Int = 0
        override fun getDurationInMillis(): Long = 0
        override fun getBytesIn(): Long = 0
        override fun getBytesOut(): Long = 0
        // The creation date is the reading's own date, the same value getDate returns.
        override fun getCreationDate(): WeplanDate = cell.getDate()
        override fun getCellReconnectionCounter(): Int = 0
        override fun getDataRoamingStatus(): DataRoamingStatus = DataRoamingStatus.UNKNOWN
        override fun getAppHostForegroundDurationInMillis(): Long = 0
        override fun getAppHostLaunches(): Int = 0
        override fun getIdleStateLightDurationMillis(): Long = 0
        override fun getIdleStateDeepDurationMillis(): Long = 0
        override fun getWifiInfo(): WifiData? = null
        // With no Wi-Fi seen, the range is SignalRange's default rather than an empty range;
        // getCellDbmRange does the same.
        override fun getWifiRssiRange(): IntRange = SignalRange.getDefaultRange()
        override fun getWifiPerformanceStats(): WifiPerformanceStats? = null
        override fun getCellDbmRange(): IntRange = SignalRange.getDefaultRange()
        override fun getCallStatus(): CallStatus = CallStatus.UNKNOWN
        override fun getCallType(): CallType = CallType.UNKNOWN
        override fun getNrState(): NrState = NrState.UNKNOWN
        override fun getChannel(): Int = 0
        override fun getDuplexMode(): DuplexMode = DuplexMode.UNKNOWN
        // Empty even when the reading has a secondary signal; that signal is kept only inside
        // getCellData.
        override fun getSecondaryCells(): List<Cell<CellIdentity, CellSignal>> = emptyList()
        override fun isDataSubscription(): Boolean = false
    }
}
