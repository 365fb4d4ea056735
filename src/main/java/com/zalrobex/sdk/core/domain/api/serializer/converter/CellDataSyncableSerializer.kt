/*
 * Turns a CellDataSyncable into one flat JsonObject. DatableKpiSerializer supplies the timestamp,
 * timezone and uuid, and this converter then adds cell, network, traffic, wifi, signal-range,
 * location, call and secondary-cell fields under keys from CellDataSerializationFields. Scalar
 * values go in with addProperty. Nested values (identity, signal, location, secondary cells) are
 * rendered by one shared, lazily created plain Gson, using the class that each value or cell type
 * names. Many fields are conditional: wifi fields need a wifi connection, ranges need both bounds
 * to differ from SignalRange's default, and identity and signal need a known cell type.
 */
package com.zalrobex.sdk.core.domain.api.serializer.converter

import com.zalrobex.sdk.core.domain.controller.data.cell.model.Cell
import com.zalrobex.sdk.core.domain.controller.data.location.LocationReadable
import com.zalrobex.weplansdk.CellDataSyncable
import com.zalrobex.weplansdk.CellIdentity
import com.zalrobex.weplansdk.CellSignal
import com.zalrobex.weplansdk.CellType
import com.zalrobex.weplansdk.SignalRange
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class CellDataSyncableSerializer : JsonSerializer<CellDataSyncable> {

    /**
     * Held in the companion, so every instance shares one base serializer, one list type and one
     * Gson.
     */
    companion object GsonProvider {
        private val datableSerializer = DatableKpiSerializer()
        /**
         * The TypeToken keeps the full generic list type, so Gson gets Cell<CellIdentity,
         * CellSignal> elements instead of the erased List class.
         */
        private val secondaryCellListType: Type =
            object : TypeToken<List<Cell<CellIdentity, CellSignal>>>() {}.type

        /**
         * Kotlin's default lazy mode is synchronized, so the Gson is built once, on first use,
         * even when it is first reached from several threads.
         */
        private val gsonLazy = lazy { Gson() }

        private fun getGson(): Gson = gsonLazy.value
    }

    /**
     * Builds on the base object from serializeDatable and changes it in place. Every later write
     * uses json?., and json is non-null whenever src is non-null, so each step below either adds
     * its key or skips it on purpose.
     */
    fun serializeCellData(src: CellDataSyncable?, type: Type?, context: JsonSerializationContext?): JsonElement? {

        // For a non-null src, serializeDatable returns a JsonObject. For a null src, json stays
        // null and the function returns null without adding anything.
        val json = src?.let { datable -> datableSerializer.serializeDatable(datable, type, context) as JsonObject }

        src?.also {
            val cellData = it.getCellData()
            // The cell type read here is written as "type" and later decides whether identity and
            // signal are written at all.
            val cellType = cellData.getType()

            json?.addProperty(CellDataSerializationFields.CellId.key, cellData.getCellId())
            // The cell timestamp is written only when it is positive; a date of 0 or less leaves
            // out cellTimestamp. By contrast, firstTimestamp is always written.
            cellData.getDate().millis.takeIf { millis -> millis > 0L }?.also { cellTimestamp ->
                json?.addProperty(CellDataSerializationFields.CellTimestamp.key, cellTimestamp)
            }
            json?.addProperty(CellDataSerializationFields.CellType.key, cellType.getValue())

            json?.addProperty(CellDataSerializationFields.NetworkType.key, it.getNetwork().getValue())
            json?.addProperty(
                CellDataSerializationFields.CoverageType.key,
                it.getNetwork().getCoverage().getValue()
            )
            json?.addProperty(
                CellDataSerializationFields.ConnectionType.key,
                it.getConnection().getValue()
            )
            json?.addProperty(
                CellDataSerializationFields.Granularity.key,
                it.getGranularityInMinutes()
            )
            json?.addProperty(CellDataSerializationFields.Duration.key, it.getDurationInMillis())
            json?.addProperty(CellDataSerializationFields.BytesIn.key, it.getBytesIn())
            json?.addProperty(CellDataSerializationFields.BytesOut.key, it.getBytesOut())
            json?.addProperty(
                CellDataSerializationFields.FirstTimestamp.key,
                it.getCreationDate().millis
            )
            json?.addProperty(
                CellDataSerializationFields.ReconnectionCounter.key,
                it.getCellReconnectionCounter()
            )
            json?.addProperty(
                CellDataSerializationFields.DataRoaming.key,
                it.getDataRoamingStatus().getValue()
            )
            json?.addProperty(
                CellDataSerializationFields.AppForegroundDuration.key,
                it.getAppHostForegroundDurationInMillis()
            )
            json?.addProperty(CellDataSerializationFields.AppLaunches.key, it.getAppHostLaunches())
            json?.addProperty(
                CellDataSerializationFields.IdleStateLightDuration.key,
                it.getIdleStateLightDurationMillis()
            )
            json?.addProperty(
                CellDataSerializationFields.IdleStateDeepDuration.key,
                it.getIdleStateDeepDurationMillis()
            )

            // Cell wifi
            it.getWifiInfo()
                .takeIf { _ -> it.getConnection().isWifi() }
                ?.also { wifiData ->
                    wifiData.rssi?.run {
                        // Rssi and frequency are nullable and are written as Int, so a null value
                        // leaves its key out.
                        json?.addProperty(CellDataSerializationFields.WifiRssi.key, this.toInt())
                    }
                    wifiData.frequency?.run {
                        json?.addProperty(CellDataSerializationFields.WifiFrequency.key, this.toInt())
                    }
                    // For a wifi connection the provider name is always written, while the ASN
                    // below is added only when it is not empty.
                    json?.addProperty(
                        CellDataSerializationFields.WifiProvider.key,
                        wifiData.wifiProviderName
                    )
                    wifiData.wifiProviderAsn.takeIf { providerAsn -> providerAsn.isNotEmpty() }
                        ?.also { providerAsn ->
                            json?.addProperty(
                                CellDataSerializationFields.WifiProviderAsn.key,
                                providerAsn
                            )
                        }
                }

            // Cell Wifi Rssi
            it.getWifiRssiRange()
                .takeIf { _ -> it.getConnection().isWifi() }
                ?.takeIf { wifiRssiRange -> wifiRssiRange.isValidRange() }
                ?.also { wifiRssiRange ->
                    val rssiJsonRange = JsonObject().apply {
                        // A range is written as a small object; for example, -90..-60 becomes
                        // {"start": -90, "end": -60}.
                        addProperty("start", wifiRssiRange.first)
                        addProperty("end", wifiRssiRange.last)
                    }

                    json?.add(CellDataSerializationFields.WifiRssiRange.key, rssiJsonRange)
                }

            // Wifi Performance
            it.getWifiPerformanceStats()
                .takeIf { _ -> it.getConnection().isWifi() }
                ?.also { wifiPerformance ->
                    val perfJson = JsonObject().apply {
                        // The four counters are copied unchanged into a nested wifiPerformance
                        // object, and the whole object is written only on wifi connections.
                        addProperty("txBad", wifiPerformance.txBad)
                        addProperty("txRetries", wifiPerformance.txRetries)
                        addProperty("txSuccess", wifiPerformance.txSuccess)
                        addProperty("rxSuccess", wifiPerformance.rxSuccess)
                    }
                    json?.add(CellDataSerializationFields.WifiPerformance.key, perfJson)
                }

            // Cell Dbm Range
            val cellDbmRange = it.getCellDbmRange()
            // Unlike the wifi blocks, the cell dBm range does not depend on the connection type,
            // only on whether both bounds differ from the default.
            if (cellDbmRange.isValidRange()) {
                val dbmRangeJson = JsonObject().apply {
                    addProperty("start", cellDbmRange.first)
                    addProperty("end", cellDbmRange.last)
                }
                json?.add(CellDataSerializationFields.CellDbmRange.key, dbmRangeJson)
            }

            (cellData.takeIf { cellType != CellType.UNKNOWN })?.also { cellDataLocal ->
                cellDataLocal.getIdentity()?.run {
                    // This is reached only when the cell type is not UNKNOWN. The identity is
                    // serialized with the identity class that the cell type names, so that class's
                    // fields are written, not just those declared on CellIdentity. A null identity
                    // leaves the key out.
                    json?.add(
                        CellDataSerializationFields.CellIdentity.key,
                        getGson().toJsonTree(
                            this,
                            cellType.getCellClasses().getIdentityClass()
                        )
                    )
                }

                // The signal follows the same rule, using the cell type's signal class, and a null
                // signal leaves the key out.
                cellDataLocal.getSignalStrength()?.run {
                    json?.add(
                        CellDataSerializationFields.CellSignal.key,
                        getGson().toJsonTree(
                            this,
                            cellType.getCellClasses().getSignalClass()
                        )
                    )
                }
            }

            // User Location
            cellData.getUserLocation()?.run {
                // The user location is serialized as LocationReadable and is written only when the
                // cell data has one.
                json?.add(
                    CellDataSerializationFields.CellUserLocation.key,
                    getGson().toJsonTree(this, LocationReadable::class.java)
                )
            }

            // Call status / Call Type / NrState
            json?.addProperty(CellDataSerializationFields.CallStatus.key, it.getCallStatus().getValue())
            // Call status, call type and NR state are written unconditionally, as enum values.
            json?.addProperty(CellDataSerializationFields.CallType.key, it.getCallType().getValue())
            json?.addProperty(CellDataSerializationFields.NrState.key, it.getNrState().getValue())

            // The secondary signal adds two keys together, its type value and its fields,
            // serialized with the class it reports. When there is no secondary signal, neither key
            // appears.
            cellData.getSecondaryCellSignal()?.run {
                json?.addProperty(
                    CellDataSerializationFields.SecondaryType.key,
                    this.getType().getValue()
                )
                json?.add(
                    CellDataSerializationFields.SecondarySignalStrength.key,
                    getGson().toJsonTree(this, this.getSerializationClass())
                )
            }

            json?.addProperty(CellDataSerializationFields.CarrierAggregation.key, it.isCarrierAggregationEnabled)
            json?.addProperty(CellDataSerializationFields.Channel.key, it.getChannel())
            json?.addProperty(CellDataSerializationFields.DuplexMode.key, it.getDuplexMode().getValue())
            // The secondary cells are written only when the list is not empty, and the list is
            // serialized with the generic list type from the companion.
            it.getSecondaryCells().takeIf { secondaryDataList -> secondaryDataList.isNotEmpty() }
                ?.run {
                    json?.add(
                        CellDataSerializationFields.SecondaryCellDataList.key,
                        getGson().toJsonTree(this, secondaryCellListType)
                    )
                }
            json?.addProperty(
                CellDataSerializationFields.IsDataSubscription.key,
                it.isDataSubscription()
            )
        }

        // This is the object built above, or null when src was null.
        return json
    }

    /**
     * The Gson entry point, with the same output as a direct call to serializeCellData.
     */
    override fun serialize(src: CellDataSyncable?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        return serializeCellData(src, typeOfSrc, context)
    }

    // A range is valid when neither bound matches the default range
    private fun IntRange.isValidRange(): Boolean {
        // Each bound is checked on its own, and both must differ. A range whose first bound equals
        // the default first bound is rejected even when its last bound differs.
        return this.first != SignalRange.getDefaultRange().first && this.last != SignalRange.getDefaultRange().last
    }

}

/**
 * These keys are the JSON property names written above, so renaming one changes the output.
 * Entries such as CellType, CellIdentity and CellSignal are always reached with the enum prefix,
 * so they do not clash with the imported types of the same name.
 */
private enum class CellDataSerializationFields(val key: String) {
    CellId("cellId"),
    CellTimestamp("cellTimestamp"),
    CellType("type"),
    NetworkType("networkType"),
    CoverageType("coverageType"),
    ConnectionType("connectionType"),
    Granularity("granularity"),
    Duration("duration"),
    BytesIn("bytesIn"),
    BytesOut("bytesOut"),
    FirstTimestamp("firstTimestamp"),
    ReconnectionCounter("reconnectionCounter"),
    DataRoaming("dataRoaming"),
    AppForegroundDuration("appForegroundDuration"),
    AppLaunches("appLaunches"),
    IdleStateLightDuration("idleStateLightDuration"),
    IdleStateDeepDuration("idleStateDeepDuration"),
    WifiRssi("wifiRssi"),
    WifiProvider("wifiProvider"),
    WifiProviderAsn("wifiProviderAsn"),
    WifiRssiRange("wifiRssiRange"),
    WifiPerformance("wifiPerformance"),
    WifiFrequency("wifiFrequency"),
    CellDbmRange("cellDbmRange"),
    CellIdentity("identity"),
    CellSignal("signalStrength"),
    CellUserLocation("userLocation"),
    CallStatus("callStatus"),
    CallType("callType"),
    NrState("nrState"),
    SecondaryType("secondaryType"),
    SecondarySignalStrength("secondarySignalStrength"),
    CarrierAggregation("carrierAggregation"),
    Channel("channel"),
    DuplexMode("duplexMode"),
    SecondaryCellDataList("secondaryCellDataList"),
    IsDataSubscription("isDataSubscription")
}
