/*
 * Serializes a ThroughputSyncable in two steps. First the shared KPI serializer runs with cell
 * environment, location and screen state switched off; then throughput fields are added to the
 * same JsonObject. Its own cellData comes from CellDataMapper applied to the SDK cell and the
 * location, which stands in for the primary-cell block the KPI serializer would write under that
 * key. Settings, bytes, duration, type, network, coverage and foreground app are always added;
 * session stats and the byte histogram only when present.
 */
package com.zalrobex.sdk.core.domain.api.serializer.converter

import com.zalrobex.weplansdk.CellDataMapper
import com.zalrobex.weplansdk.CellDataSyncable
import com.zalrobex.weplansdk.SessionStats
import com.zalrobex.weplansdk.ThroughputSettings
import com.zalrobex.weplansdk.ThroughputSyncable
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class GlobalThroughputSyncableSerializer : JsonSerializer<ThroughputSyncable> {

    companion object {
        /**
         * Location is excluded from the top level here, but src.location is still passed to
         * CellDataMapper for the cellData block.
         */
        private val kpiSerializer = EventualDatableKpiSerializer(
            includeCellEnvironment = false,
            includeLocation = false,
            includeScreenState = false
        )

        private const val CELL_DATA_KEY = "cellData"
        private const val BYTES_FIELD_NAME = "bytes"
        private const val DURATION_FIELD_NAME = "duration"
        private const val NETWORK_FIELD_NAME = "networkType"
        private const val FOREGROUND_APP_FIELD_NAME = "foregroundApp"
        private const val SETTINGS_FIELD_NAME = "settings"
        private const val COVERAGE_FIELD_NAME = "coverageType"
        private const val SESSION_STATS_FIELD_NAME = "sessionStats"
        private const val TYPE_FIELD_NAME = "type"
        private const val BYTES_HISTOGRAM_FIELD_NAME = "bytesHistogram"

        private val longListType = object : TypeToken<List<Long>>() {}.type

        private val gsonLazy: Lazy<Gson> = lazy {
            GsonBuilder()
                .enableComplexMapKeySerialization()
                .create()
        }

    }

    override fun serialize(src: ThroughputSyncable?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? = serializeThroughput(src, typeOfSrc, context)

    /**
     * A null throughput, or a null result from serializeKpi, yields null; otherwise the KPI object
     * is cast and extended in place.
     */
    fun serializeThroughput(throughput: ThroughputSyncable?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? = throughput?.let { src ->

        kpiSerializer.serializeKpi(src, typeOfSrc, context)?.let { kpiResult ->
            (kpiResult as JsonObject).apply {
                src.cellSdk?.let { cellSdk ->
                    add(
                        CELL_DATA_KEY,
                        gson.toJsonTree(
                            CellDataMapper.map(
                                cellSdk,
                                src.location
                            ),
                            CellDataSyncable::class.java
                        )
                    )
                }
                add(SETTINGS_FIELD_NAME, gson.toJsonTree(src.settings, ThroughputSettings::class.java))
                addProperty(BYTES_FIELD_NAME, src.bytes)
                addProperty(DURATION_FIELD_NAME, src.durationInMillis)
                addProperty(TYPE_FIELD_NAME, src.type.value)
                addProperty(NETWORK_FIELD_NAME, src.network.value)
                // Network type and coverage type both come from the same network value: one from
                // its own value, the other from its coverage.
                addProperty(COVERAGE_FIELD_NAME, src.network.coverage.value)
                src.sessionStats?.let { stats ->
                    add(SESSION_STATS_FIELD_NAME, gson.toJsonTree(stats, SessionStats::class.java))
                }
                addProperty(FOREGROUND_APP_FIELD_NAME, src.foregroundPackageName)
                // An empty histogram writes no key; otherwise the byte counts are written as a
                // JSON array of numbers using the List<Long> type token.
                if (src.bytesHistogram.isEmpty().not()) {
                    add(BYTES_HISTOGRAM_FIELD_NAME, gson.toJsonTree(src.bytesHistogram, longListType))
                }
            }
        }

    }

    private val gson: Gson by lazy {
        gsonLazy.value
    }

}
