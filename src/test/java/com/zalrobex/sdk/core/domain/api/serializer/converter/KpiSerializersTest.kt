/*
 * Checks each KPI serializer's JSON key by key and in order, calling serialize directly with a
 * null type and context. The expected text is built from fragments that mirror the fixtures. head
 * gives the date fields, and lte, nr, neighbours and loc give the cells and the location. eventual
 * gives the shared eventual fields, with switches to drop some of them. mapped is the flat cell
 * object that throughput and indoor data write from their own cell. The last test swaps single
 * members through delegation to show that empty, null and unknown values leave their keys out, and
 * that indoor scans are capped at 50.
 */
package com.zalrobex.sdk.core.domain.api.serializer.converter

import com.zalrobex.sdk.core.domain.api.serializer.*
import com.zalrobex.sdk.core.domain.controller.data.cell.model.Cell
import com.zalrobex.sdk.core.domain.controller.data.cell.model.secondary.SecondaryCell
import com.zalrobex.utils.date.WeplanDate
import com.zalrobex.weplansdk.*
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class KpiSerializersTest {

    /**
     * Expected text may span lines; each line is trimmed and the lines joined, so spaces at a
     * line's edge inside a string value would be lost. Key order must match the serializer's.
     */
    private fun assertJson(expected: String, actual: Any?) =
        assertEquals(expected.lines().joinToString("") { it.trim() }, actual.toString())

    /**
     * The cast throws if a serializer returned anything but an object.
     */
    private fun JsonElement?.keys() = (this as JsonObject).keySet()

    /**
     * Date fields every KPI starts with: millis under the given key, the timezone written as
     * TimeZone.getDefault().id whatever zone the date holds, and a uuid from
     * UuidProvider.fromDate.
     */
    private fun head(d: WeplanDate, key: String = "timestamp") =
        """"$key":${d.millis},"timezone":"${TimeZone.getDefault().id}","uuid":"${UuidProvider.fromDate(d)}""""

    /**
     * The LTE fixture's identity and signal, shared by lte, mapped and the cell data test.
     */
    private val lteId = """"identity":{"mcc":1,"mnc":2,"tac":3,"pci":4,"earfcn":5},"signalStrength":{"rsrp":-9,"rsrq":-8}"""
    /**
     * The NR signal that lteCell carries second; flat cell objects name it
     * secondarySignalStrength.
     */
    private val secSignal = """"secondarySignalStrength":{"ssRsrp":-7,"ssRsrq":-6}"""
    private val loc = """{"latitude":1.5,"longitude":2.5,"accuracy":3.0}"""
    /**
     * The full LTE cell object: its nested date keeps its own UTC zone, and the second signal is
     * named secondaryCellSignal here.
     */
    private val lte = """{"type":"LTE","cellId":7,"date":{"millis":5,"timezone":"UTC"},$lteId,"secondaryCellSignal":{"ssRsrp":-7,"ssRsrq":-6}}"""
    private val nr = """{"type":"NR","cellId":8,"date":{"millis":6,"timezone":"UTC"},"identity":{"mcc":1,"mnc":2,"tac":3,"pci":4,"nrArfcn":6},"signalStrength":{"ssRsrp":-5,"ssRsrq":-4}}"""
    /**
     * The one neighbour, identity and signal only, with pci 9.
     */
    private val neighbours = """[{"identity":{"mcc":1,"mnc":2,"tac":3,"pci":9,"nrArfcn":6},"signalStrength":{"ssRsrp":-3,"ssRsrq":-2}}]"""
    /**
     * The flat cell object for lteCell dated 5 ms UTC. Its head uses that date, and LTE gives
     * networkType 13 and coverageType 4. The KPI location appears as userLocation, and fields with
     * no source hold plain values such as 0, false and -1 for dataRoaming, callStatus and nrState.
     */
    private val mapped = """{${head(WeplanDate(5, "UTC"))},"cellId":7,"cellTimestamp":5,"type":4,"networkType":13,"coverageType":4,
        "connectionType":0,"granularity":0,"duration":0,"bytesIn":0,"bytesOut":0,"firstTimestamp":5,"reconnectionCounter":0,
        "dataRoaming":-1,"appForegroundDuration":0,"appLaunches":0,"idleStateLightDuration":0,"idleStateDeepDuration":0,
        $lteId,"userLocation":$loc,"callStatus":-1,"callType":0,"nrState":-1,"secondaryType":5,$secSignal,
        "carrierAggregation":false,"channel":0,"duplexMode":0,"isDataSubscription":false}"""

    /**
     * The eventual fields in order, without braces so a test can add its own. The switches drop
     * cellData, location or screenStatus for serializers that leave them out, while cellFallback
     * and secondaryCellDataList always stay.
     */
    private fun eventual(cell: Boolean = true, location: Boolean = true, screen: Boolean = true) =
        """${head(kpiDate)},"eventTrigger":1""" + (if (cell) ""","cellData":$lte""" else "") +
            ""","cellFallback":$nr,"secondaryCellDataList":[$nr]""" + (if (location) ""","location":$loc""" else "") +
            ""","wifiData":{"rssi":-60,"frequency":2412,"wifiProviderName":"Net","wifiProviderAsn":"AS1"},"connectionType":2""" +
            (if (screen) ""","screenStatus":1""" else "") + ""","mobility":2,"callStatus":0,"isDataSubscription":true,
            "dataConnectivity":{"transports":["WIFI"],"capabilities":["NET"]},"device":{"availableRamBytes":10,
            "availableStorageBytes":20},"serviceState":{"voiceState":0,"dataState":1},"processInfo":{"processName":"app","importance":100}"""

    /**
     * Cell data has no eventTrigger, and it writes wifi data as flat wifi keys instead of a
     * wifiData object.
     */
    @Test
    fun cellDataWritesEveryField() {
        assertJson(
            """{${head(kpiDate)},"cellId":7,"cellTimestamp":5,"type":4,"networkType":13,"coverageType":4,"connectionType":2,
            "granularity":15,"duration":60,"bytesIn":300,"bytesOut":200,"firstTimestamp":900,"reconnectionCounter":2,
            "dataRoaming":0,"appForegroundDuration":40,"appLaunches":3,"idleStateLightDuration":50,"idleStateDeepDuration":70,
            "wifiRssi":-60,"wifiFrequency":2412,"wifiProvider":"Net","wifiProviderAsn":"AS1","wifiRssiRange":{"start":-70,"end":-50},
            "wifiPerformance":{"txBad":1,"txRetries":2,"txSuccess":3,"rxSuccess":4},"cellDbmRange":{"start":-110,"end":-80},
                $lteId,"callStatus":1,"callType":2,"nrState":3,"secondaryType":5,$secSignal,"carrierAggregation":true,
            "channel":6300,"duplexMode":1,"secondaryCellDataList":[$nr],"isDataSubscription":true}""",
            CellDataSyncableSerializer().serialize(TestCellData(), null, null)
        )
    }

    /**
     * TestKpi alone gives the bare eventual object that the other expectations build on.
     */
    @Test
    fun eventualKpiWritesDatableThenEventualFields() {
        assertJson("{${eventual()}}", EventualDatableKpiSerializer().serialize(TestKpi(), null, null))
    }

    /**
     * Throughput drops the eventual cellData, location and screenStatus and writes mapped instead;
     * type 1 is UPLOAD, and NR gives networkType 20 and coverageType 5.
     */
    @Test
    fun throughputWritesMappedCellAndThroughputFields() {
        assertJson(
            """{${eventual(false, false, false)},"cellData":$mapped,"settings":{"sampleMillis":100,"thresholdBytes":200},
            "bytes":300,"duration":400,"type":1,"networkType":20,"coverageType":5,
            "sessionStats":{"sessionCount":2,"totalDurationMillis":500},"foregroundApp":"app","bytesHistogram":[1,2]}""",
            GlobalThroughputSyncableSerializer().serialize(TestThroughput(), null, null)
        )
    }

    @Test
    fun indoorWritesMappedCellAndIndoorFields() {
        val json = IndoorDataSyncableSerializer().serialize(TestIndoor(), null, null) as JsonObject
        // The scans are removed and checked on their own before the rest is compared; the
        // fixture's -70, -40 come back strongest first.
        val scans = json.remove("scanWifiList").asJsonArray.map { it.asJsonObject }
        assertEquals(listOf(-40, -70), scans.map { it["rssi"].asInt })
        assertJson("""{"frequency":2412,"rssi":-40,"channelWidth":"20","elapsedTime":1}""", scans[0])
        // Indoor keeps location but drops the eventual cellData and screenStatus, writing mapped
        // as its cellData.
        assertJson(
            """{${eventual(cell = false, screen = false)},"cellData":$mapped,"screenUsageInfo":{"screenOnMillis":600,"unlocks":4},
            "networkType":13,"coverageType":4,"batteryInfo":{"level":80,"charging":true},"ringerMode":1,
            "sensorEventList":[{"sensor":"light","values":[1.0]}],"secondaryCells":$neighbours}""",
            json
        )
    }

    @Test
    fun locationCellWritesCellsWithoutScreenStatus() {
        // Location cell keeps cellData and location and drops only screenStatus.
        assertJson(
            """{${eventual(screen = false)},"verifiedCell":true,"latestCarrierCellData":$nr,"secondaryCells":$neighbours}""",
            LocationCellSyncableSerializer().serialize(TestLocationCell(), null, null)
        )
    }

    @Test
    fun locationGroupWritesGroupFields() {
        // Group JSON starts with the date fields keyed timestampStart; mobility 1 is STILL.
        assertJson(
            """{${head(kpiDate, "timestampStart")},"timestampSample":1100,"timestampEnd":1200,"duration":200,"location":$loc,
            "count":5,"limit":50,"wifiScanList":[{"frequency":2412,"rssi":-50,"channelWidth":20,"elapsedTime":1}],"mobility":1}""",
            LocationGroupSyncableSerializer().serialize(TestLocationGroup(), null, null)
        )
    }

    @Test
    fun emptyUnsetAndUnknownValuesAreLeftOut() {
        // Delegation keeps TestKpi's values and changes only the members being emptied.
        val kpi = object : EventualKpi by TestKpi() {
            override val cellEnvironment = CellEnvironment(lteCell(), null, emptyList())
            override val dataConnectivity = DataConnectivity(emptyList(), emptyList())
            override val deviceSnapshot = DeviceSnapshot(null, null)
            override val serviceState = ServiceState(null, null)
            override val processStatusInfo = ProcessStatusInfo(null, null)
        }
        // Compared with this exact key order: cellFallback, secondaryCellDataList,
        // dataConnectivity, device, serviceState and processInfo are gone.
        assertEquals(
            "[timestamp, timezone, uuid, eventTrigger, cellData, location, wifiData, connectionType, screenStatus, mobility, callStatus, isDataSubscription]",
            EventualDatableKpiSerializer().serialize(kpi, null, null).keys().toString()
        )
        // An UNKNOWN cell dated 0, a MOBILE connection, a dBm range ending at 0 and no secondary
        // cells together leave out every key listed below.
        val cellData = object : CellDataSyncable by TestCellData() {
            override fun getCellData() = lteCell(0, CellType.UNKNOWN)
            override fun getConnection() = ConnectionType.MOBILE
            override fun getCellDbmRange() = -100..0
            override fun getSecondaryCells() = emptyList<Cell<CellIdentity, CellSignal>>()
        }
        val cellKeys = CellDataSyncableSerializer().serialize(cellData, null, null).keys()
        listOf("cellTimestamp", "wifiRssi", "wifiFrequency", "wifiProvider", "wifiProviderAsn", "wifiRssiRange", "wifiPerformance",
            "cellDbmRange", "identity", "signalStrength", "secondaryCellDataList").forEach { assertFalse(it, it in cellKeys) }
        // An empty histogram drops bytesHistogram.
        val throughput = object : ThroughputSyncable by TestThroughput() {
            override val bytesHistogram = emptyList<Long>()
        }
        assertFalse("bytesHistogram" in GlobalThroughputSyncableSerializer().serialize(throughput, null, null).keys())
        val locationCell = object : LocationCellData by TestLocationCell() {
            override fun getCurrentSecondaryCells() = emptyList<SecondaryCell>()
        }
        assertFalse("secondaryCells" in LocationCellSyncableSerializer().serialize(locationCell, null, null).keys())
        // 60 scans with rssi -60 up to -1; only 50 come back, strongest first, -1 down to -50.
        val indoor = object : IndoorData by TestIndoor((60 downTo 1).map { scan(-it) }) {
            override val neighbouringCells = emptyList<SecondaryCell>()
        }
        val indoorJson = IndoorDataSyncableSerializer().serialize(indoor, null, null) as JsonObject
        assertEquals((1..50).map { -it }, indoorJson["scanWifiList"].asJsonArray.map { it.asJsonObject["rssi"].asInt })
        assertFalse("secondaryCells" in indoorJson.keySet())
    }
}
