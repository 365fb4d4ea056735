/*
 * Serializes IndoorData by first letting the shared KPI serializer write the common fields, with
 * cell environment and screen state off, and then appending indoor-specific blocks to that object.
 * The primary cell is mapped together with the location through CellDataMapper. Wi-Fi scans are
 * sorted, limited and flattened into ScanWifiEntry objects, and sensor events and neighbouring
 * cells are added as lists. A null source or a null KPI result gives null.
 */
package com.zalrobex.sdk.core.domain.api.serializer.converter

import com.zalrobex.sdk.core.domain.controller.data.cell.model.secondary.SecondaryCell
import com.zalrobex.sdk.core.domain.controller.data.wifi.scan.ScanWifiData
import com.zalrobex.weplansdk.BatteryInfo
import com.zalrobex.weplansdk.CellDataMapper
import com.zalrobex.weplansdk.CellDataSyncable
import com.zalrobex.weplansdk.IndoorData
import com.zalrobex.weplansdk.ScreenUsageInfo
import com.zalrobex.weplansdk.SensorEvent
import com.zalrobex.weplansdk.WifiScanLimiter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class IndoorDataSyncableSerializer : JsonSerializer<IndoorData> {

    companion object {
        private val kpiSerializer = EventualDatableKpiSerializer(
            includeCellEnvironment = false,
            includeScreenState = false
        )

        private val gsonLazy: Lazy<Gson> = lazy {
            GsonBuilder()
                .enableComplexMapKeySerialization()
                .create()
        }
    }

    override fun serialize(src: IndoorData?,
                           typeOfSrc: Type?,
                           context: JsonSerializationContext?)
            = serializeIndoorData(src, typeOfSrc, context)

    fun serializeIndoorData(src: IndoorData?,
                   typeOfSrc: Type?,
                   context: JsonSerializationContext?): JsonElement? {
        src ?: return null

        // Location stays on in the KPI serializer here, so a top-level location key can be written
        // alongside the mapped cellData.
        return (kpiSerializer.serializeKpi(src, typeOfSrc, context) as JsonObject?)?.also {

            // Each step of this chain stops on null, so with no cell environment or no primary
            // cell no cellData key is written.
            src.cellEnvironment
                ?.primaryCell
                ?.let { cell -> CellDataMapper.map(cell, src.location) }
                ?.let { cell -> it.add("cellData", gson.toJsonTree(cell, CellDataSyncable::class.java)) }

            it.add("screenUsageInfo", gson.toJsonTree(src.screenUsageInfo, ScreenUsageInfo::class.java))
            it.addProperty("networkType", src.network.value)
            it.addProperty("coverageType", src.network.coverage.value)
            it.add("batteryInfo", gson.toJsonTree(src.batteryInfo, BatteryInfo::class.java))
            it.addProperty("ringerMode", src.ringerMode.value)
            // Scans are ordered strongest signal first before limiting (for example rssi -45 comes
            // before -70), and each is wrapped so that only its flat fields go out; the anonymous
            // TypeToken keeps the element type.
            it.add("scanWifiList", gson.toJsonTree(src.scanWifiList.sortWifiList().map{ ScanWifiEntry(it)}, object : TypeToken<List<ScanWifiEntry>>() {}.type))
            it.add("sensorEventList", gson.toJsonTree(src.currentSensorStatus, object : TypeToken<List<SensorEvent>>() {}.type))
            // Neighbouring cells are written only when the list is non-empty, while the scan and
            // sensor lists are written even when empty.
            if (src.neighbouringCells.isNotEmpty()) {
                it.add("secondaryCells", gson.toJsonTree(src.neighbouringCells, SecondaryCell.listTypeToken().type))
            }
        }
    }

    /**
     * The limit defaults to 50 and is applied by WifiScanLimiter to the already sorted list.
     */
    private fun List<ScanWifiData>.sortWifiList(limit: Int = 50): List<ScanWifiData> =
        WifiScanLimiter.limit(this.sortedByDescending { it.rssi }, limit)

    /**
     * channelWidth is written as its toString text, and centerFrequency may be null.
     */
    class ScanWifiEntry(
        // Only the flat fields below are written, not the scan they are read from.
        @Transient
        private val scanWifiData: ScanWifiData
    ) {
        @Expose
        @SerializedName("frequency")
        private val frequency: Int = scanWifiData.frequency

        @Expose
        @SerializedName("centerFrequency")
        private val centerFrequency: Int? = scanWifiData.centerFrequency

        @Expose
        @SerializedName("rssi")
        private val rssi: Int = scanWifiData.rssi

        @Expose
        @SerializedName("channelWidth")
        private val channelWidth: String = scanWifiData.channelWidth.toString()

        @Expose
        @SerializedName("elapsedTime")
        private val elapsedTime: Long = scanWifiData.elapsedTime
    }

    private val gson: Gson by lazy {
        gsonLazy.value
    }
}
