/*
 * Turns an EventualKpi into a JSON object: a base object from DatableKpiSerializer is extended
 * with the trigger, cell, location, Wi-Fi and state values, plus optional snapshot blocks. Key
 * names and three include flags are constructor parameters. Other serializers call serializeKpi
 * with their own settings and then add fields to the returned object. Nested values are converted
 * by one Gson shared by all instances, not through the passed context, so adapters registered on
 * the calling Gson don't reach them.
 */
package com.zalrobex.sdk.core.domain.api.serializer.converter

import com.zalrobex.sdk.core.domain.controller.data.cell.model.Cell
import com.zalrobex.sdk.core.domain.controller.data.location.LocationReadable
import com.zalrobex.weplansdk.CellIdentity
import com.zalrobex.weplansdk.CellSignal
import com.zalrobex.weplansdk.DataConnectivity
import com.zalrobex.weplansdk.DeviceSnapshot
import com.zalrobex.weplansdk.EventualKpi
import com.zalrobex.weplansdk.ProcessStatusInfo
import com.zalrobex.weplansdk.ServiceState
import com.zalrobex.weplansdk.WifiData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * includeCellEnvironment gates only the primary cell under cellDataKey; the fallback and secondary
 * cells are still written whenever a cell environment exists.
 */
class EventualDatableKpiSerializer(
        private val locationKey: String = "location",
        private val cellDataKey: String = "cellData",
        private val cellFallbackKey: String = "cellFallback",
        private val secondaryCellsKey: String = "secondaryCellDataList",
        private val wifiDataKey: String = "wifiData",
        private val connectionTypeKey: String = "connectionType",
        private val screenStatusKey: String = "screenStatus",
        private val mobilityKey: String = "mobility",
        private val callStatusKey: String = "callStatus",
        private val dataConnectivityKey: String = "dataConnectivity",
        private val deviceKey: String = "device",
        private val serviceStateKey: String = "serviceState",
        private val processInfoKey: String = "processInfo",
        private val eventTriggerKey: String = "eventTrigger",
        private val dataSubscriptionKey: String = "isDataSubscription",
        private val includeCellEnvironment: Boolean = true,
        private val includeLocation: Boolean = true,
        private val includeScreenState: Boolean = true
    ) : JsonSerializer<EventualKpi> {

    companion object {
        private val datableKpiSerializer = DatableKpiSerializer()

        /**
         * The TypeToken keeps the list's element type, which erasure would otherwise lose, so each
         * element is written as Cell<CellIdentity, CellSignal>.
         */
        private val cellListType = object : TypeToken<List<Cell<CellIdentity, CellSignal>>>() {}.type

        /**
         * Built once, on first use. Complex map key serialization writes maps whose keys aren't
         * strings or primitives as arrays of key/value pairs instead of using the key's toString.
         */
        private val gsonLazy: Lazy<Gson> = lazy {
            GsonBuilder()
                .enableComplexMapKeySerialization()
                .create()
        }

    }

    override fun serialize(src: EventualKpi?,
                           typeOfSrc: Type?,
                           context: JsonSerializationContext?) = serializeKpi(src, typeOfSrc, context)

    /**
     * Returns null for null input; otherwise the result is a JsonObject, which callers cast before
     * adding their own keys. Keys appear in the order added below, because JsonObject keeps
     * insertion order, and a later add with the same key replaces the earlier value.
     */
    fun serializeKpi(src: EventualKpi?,
                                    typeOfSrc: Type?,
                                    context: JsonSerializationContext?): JsonElement? {
        src ?: return null

        return (datableKpiSerializer.serializeDatable(src, typeOfSrc, context) as JsonObject).apply {

            addProperty(eventTriggerKey, src.trigger.value)

            src.cellEnvironment?.let { cellEnvironment ->

                if (includeCellEnvironment) {
                    add(cellDataKey, gson.toJsonTree(cellEnvironment.primaryCell, Cell::class.java))
                }

                cellEnvironment.primaryFallbackCell?.let {
                    add(cellFallbackKey, gson.toJsonTree(it, Cell::class.java))
                }

                // An empty secondary list writes no key at all rather than an empty array.
                cellEnvironment.secondaryCellList.takeIf { it.isNotEmpty() }?.let {
                    add(secondaryCellsKey, gson.toJsonTree(it, cellListType))
                }

            }

            // With includeLocation false the location is dropped even when present; a null
            // location writes nothing either way.
            if (includeLocation) {
                src.location?.let {
                    add(locationKey, gson.toJsonTree(it, LocationReadable::class.java))
                }
            }

            src.wifiData?.let {
                add(wifiDataKey, gson.toJsonTree(it, WifiData::class.java))
            }

            // These scalar values are written on every call; only the screen status depends on a
            // flag.
            addProperty(connectionTypeKey, src.connection.value)
            if (includeScreenState) {
                addProperty(screenStatusKey, src.screenState.value)
            }
            addProperty(mobilityKey, src.mobility.value)
            addProperty(callStatusKey, src.callStatus.value)

            addProperty(dataSubscriptionKey, src.isDataSubscription)

            val dataConnectivity = src.dataConnectivity
            // Each of the four snapshot blocks below is added only when its own isEmpty() is
            // false, so an empty snapshot leaves its key out.
            if (dataConnectivity.isEmpty().not()) {
                add(dataConnectivityKey, gson.toJsonTree(dataConnectivity, DataConnectivity::class.java))
            }

            val deviceSnapshot = src.deviceSnapshot
            if (deviceSnapshot.isEmpty().not()) {
                add(deviceKey, gson.toJsonTree(deviceSnapshot, DeviceSnapshot::class.java))
            }

            val serviceState = src.serviceState
            if (serviceState.isEmpty().not()) {
                add(serviceStateKey, gson.toJsonTree(serviceState, ServiceState::class.java))
            }

            val processInfo = src.processStatusInfo
            if (processInfo.isEmpty().not()) {
                add(processInfoKey, gson.toJsonTree(processInfo, ProcessStatusInfo::class.java))
            }

        }
    }
    /**
     * Each instance reads the companion's shared Gson, so creating many serializers still builds
     * only one Gson.
     */
    private val gson: Gson by lazy {
        gsonLazy.value
    }

}
