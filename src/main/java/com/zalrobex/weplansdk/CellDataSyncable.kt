/*
 * Gathers what is known about the serving cell over one period: the reading itself, network and
 * connection, traffic, app and idle durations, Wi-Fi, signal ranges, call state and radio details.
 * CellDataMapper builds one from a single reading, filling the period values with zeros and
 * unknowns.
 */
package com.zalrobex.weplansdk

import com.zalrobex.sdk.core.domain.api.serializer.converter.CellDataSyncableSerializer
import com.zalrobex.sdk.core.domain.controller.data.cell.model.Cell
import com.zalrobex.utils.date.WeplanDate
import com.google.gson.annotations.JsonAdapter

/**
 * The data of one cell over a period. Gson writes it through CellDataSyncableSerializer.
 */
@JsonAdapter(CellDataSyncableSerializer::class)
interface CellDataSyncable : Datable, Syncable {
    val isCarrierAggregationEnabled: Boolean
    fun getCellData(): Cell<CellIdentity, CellSignal>
    fun getNetwork(): NetworkType
    fun getConnection(): ConnectionType
    fun getGranularityInMinutes(): Int
    fun getDurationInMillis(): Long
    fun getBytesIn(): Long
    fun getBytesOut(): Long
    fun getCreationDate(): WeplanDate
    fun getCellReconnectionCounter(): Int
    fun getDataRoamingStatus(): DataRoamingStatus
    fun getAppHostForegroundDurationInMillis(): Long
    fun getAppHostLaunches(): Int
    fun getIdleStateLightDurationMillis(): Long
    fun getIdleStateDeepDurationMillis(): Long
    fun getWifiInfo(): WifiData?
    fun getWifiRssiRange(): IntRange
    fun getWifiPerformanceStats(): WifiPerformanceStats?
    fun getCellDbmRange(): IntRange
    fun getCallStatus(): CallStatus
    fun getCallType(): CallType
    fun getNrState(): NrState
    fun getChannel(): Int
    fun getDuplexMode(): DuplexMode
    /**
     * Secondary cells use the same Cell type as the primary reading.
     */
    fun getSecondaryCells(): List<Cell<CellIdentity, CellSignal>>
    fun isDataSubscription(): Boolean
}
