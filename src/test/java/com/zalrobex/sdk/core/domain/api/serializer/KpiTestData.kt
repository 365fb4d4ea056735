/*
 * Fixtures for the serializer tests: fixed dates, a location, Wi-Fi data, an LTE cell and an NR
 * cell, plus one class for each KPI data interface. TestKpi supplies every eventual field, and the
 * throughput, indoor and location cell classes extend it, so their JSON starts with the same
 * eventual fields. TestLocationGroup and TestCellData stand alone and set each of their members
 * directly. The expected JSON in KpiSerializersTest is written to match these exact values.
 */
package com.zalrobex.sdk.core.domain.api.serializer

import com.zalrobex.sdk.core.domain.controller.data.cell.model.Cell
import com.zalrobex.sdk.core.domain.controller.data.cell.model.secondary.SecondaryCell
import com.zalrobex.sdk.core.domain.controller.data.location.LocationReadable
import com.zalrobex.sdk.core.domain.controller.data.wifi.scan.ScanWifiData
import com.zalrobex.utils.date.WeplanDate
import com.zalrobex.weplansdk.*

/** KPI data of each kind, with values of its own, for the serializer tests. */
val kpiDate = WeplanDate(1000, "Asia/Tokyo")
/**
 * Written as latitude 1.5, longitude 2.5 and accuracy 3.0.
 */
val kpiLocation = LocationReadable(1.5, 2.5, 3f)
/**
 * Written as the wifiData object of eventual KPIs and flattened into wifiRssi, wifiFrequency,
 * wifiProvider and wifiProviderAsn in cell data.
 */
val wifi = WifiData(-60, 2412, "Net", "AS1")
/**
 * The neighbour has pci 9, so in JSON it is told apart from nrCell's pci 4.
 */
val neighbour = SecondaryCell(NrCellIdentity(1, 2, 3, 9, 6), NrCellSignal(-3, -2))
/**
 * NR cell with cellId 8 dated 6 ms UTC; it is the fallback and only secondary cell of TestKpi, the
 * latest carrier cell and the secondary cell of the cell data fixture.
 */
val nrCell = Cell<CellIdentity, CellSignal>(CellType.NR, 8, WeplanDate(6, "UTC"), NrCellIdentity(1, 2, 3, 4, 6), NrCellSignal(-5, -4))

/**
 * LTE cell with cellId 7 that also carries an NR secondary signal. The parameters let the left-out
 * values test build an UNKNOWN cell dated 0.
 */
fun lteCell(millis: Long = 5, type: CellType = CellType.LTE) = Cell<CellIdentity, CellSignal>(
    type, 7, WeplanDate(millis, "UTC"), LteCellIdentity(1, 2, 3, 4, 5), LteCellSignal(-9, -8), NrCellSignal(-7, -6))

/**
 * Scan with frequency 2412, channel width 20, elapsed time 1 and the given rssi; the tests tell
 * scans apart and check their order by rssi.
 */
fun scan(rssi: Int) = ScanWifiData(2412, null, rssi, 20, 1)

/**
 * Open so that the other fixtures and the anonymous objects in the provider test can add an
 * interface and keep these eventual values.
 */
open class TestKpi : EventualKpi {
    override fun getDate() = kpiDate
    // Written as eventTrigger 1.
    override val trigger = EventTrigger.CELL_CHANGE
    // The primary LTE cell, the NR fallback and one NR secondary cell become cellData,
    // cellFallback and secondaryCellDataList.
    override val cellEnvironment = CellEnvironment(lteCell(), nrCell, listOf(nrCell))
    override val location = kpiLocation
    override val wifiData = wifi
    // Written as connectionType 2.
    override val connection = ConnectionType.WIFI
    override val screenState = ScreenState.ON
    override val mobility = MobilityStatus.WALKING
    // Written as callStatus 0.
    override val callStatus = CallStatus.IDLE
    override val isDataSubscription = true
    // Each of these last four values is non-empty, so its object is written; the left-out values
    // test empties them to drop their keys.
    override val dataConnectivity = DataConnectivity(listOf("WIFI"), listOf("NET"))
    override val deviceSnapshot = DeviceSnapshot(10, 20)
    override val serviceState = ServiceState(0, 1)
    override val processStatusInfo = ProcessStatusInfo("app", 100)
}

/**
 * Its JSON drops the eventual cellData, location and screenStatus and writes cellSdk as the flat
 * mapped cell instead, with the location inside as userLocation.
 */
class TestThroughput : TestKpi(), ThroughputSyncable {
    override val cellSdk = lteCell()
    override val settings = ThroughputSettings(100, 200)
    override val bytes = 300L
    override val durationInMillis = 400L
    override val type = ThroughputType.UPLOAD
    /**
     * NR is written as networkType 20 and coverageType 5.
     */
    override val network = NetworkType.NR
    override val sessionStats = SessionStats(2, 500)
    override val foregroundPackageName = "app"
    /**
     * Written as a JSON array; the left-out values test shows an empty list drops the key.
     */
    override val bytesHistogram = listOf(1L, 2L)
}

/**
 * The default scans are listed at -70 then -40 and come back as -40 then -70, strongest first; the
 * left-out values test passes 60 scans to check the cap of 50.
 */
class TestIndoor(override val scanWifiList: List<ScanWifiData> = listOf(scan(-70), scan(-40))) : TestKpi(), IndoorData {
    override val screenUsageInfo = ScreenUsageInfo(600, 4)
    override val network = NetworkType.LTE
    /**
     * Written as level 80 and charging true.
     */
    override val batteryInfo = BatteryInfo(80, true)
    override val ringerMode = RingerMode.VIBRATE
    override val currentSensorStatus = listOf(SensorEvent("light", listOf(1f)))
    /**
     * Written under secondaryCells; an empty list drops that key.
     */
    override val neighbouringCells = listOf(neighbour)
}

/**
 * Its JSON keeps the eventual fields except screenStatus, then adds verifiedCell,
 * latestCarrierCellData and secondaryCells.
 */
class TestLocationCell : TestKpi(), LocationCellData {
    override fun isRealTimeCellIdentity() = true
    override fun getLatestCarrierCell() = nrCell
    override fun getCurrentSecondaryCells() = listOf(neighbour)
}

/**
 * Not a TestKpi: the group serializer writes the date fields with timestampStart as the key, then
 * only group fields.
 */
class TestLocationGroup : LocationGroup {
    override fun getDate() = kpiDate
    /**
     * This date and dateEnd are written as bare millis, timestampSample 1100 and timestampEnd
     * 1200.
     */
    override val dateSample = WeplanDate(1100, "UTC")
    override val dateEnd = WeplanDate(1200, "UTC")
    override val durationInMillis = 200L
    override val location = kpiLocation
    override val eventCount = 5
    override val limitInMeters = 50
    override val scanWifiList = listOf(scan(-50))
    /**
     * Written as mobility 1.
     */
    override val mobilityStatus = MobilityStatus.STILL
}

/**
 * Every member is set to a non-default value, so the cell data test can see each key the
 * serializer writes.
 */
class TestCellData : CellDataSyncable {
    override val isCarrierAggregationEnabled = true
    override fun getDate() = kpiDate
    override fun getCellData() = lteCell()
    override fun getNetwork() = NetworkType.LTE
    override fun getConnection() = ConnectionType.WIFI
    override fun getGranularityInMinutes() = 15
    override fun getDurationInMillis() = 60L
    override fun getBytesIn() = 300L
    override fun getBytesOut() = 200L
    /**
     * Written as firstTimestamp 900.
     */
    override fun getCreationDate() = WeplanDate(900, "UTC")
    override fun getCellReconnectionCounter() = 2
    /**
     * Written as dataRoaming 0.
     */
    override fun getDataRoamingStatus() = DataRoamingStatus.OFF
    override fun getAppHostForegroundDurationInMillis() = 40L
    override fun getAppHostLaunches() = 3
    override fun getIdleStateLightDurationMillis() = 50L
    override fun getIdleStateDeepDurationMillis() = 70L
    override fun getWifiInfo() = wifi
    /**
     * Ranges are written as objects with start and end, here -70 and -50.
     */
    override fun getWifiRssiRange() = -70..-50
    override fun getWifiPerformanceStats() = WifiPerformanceStats(1, 2, 3, 4)
    override fun getCellDbmRange() = -110..-80
    /**
     * RINGING is written as callStatus 1 and VOLTE below as callType 2.
     */
    override fun getCallStatus() = CallStatus.RINGING
    override fun getCallType() = CallType.VOLTE
    override fun getNrState() = NrState.CONNECTED
    override fun getChannel() = 6300
    /**
     * FDD is written as duplexMode 1.
     */
    override fun getDuplexMode() = DuplexMode.FDD
    override fun getSecondaryCells() = listOf(nrCell)
    override fun isDataSubscription() = true
}
