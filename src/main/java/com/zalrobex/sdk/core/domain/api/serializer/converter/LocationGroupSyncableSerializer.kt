/*
 * Serializes a LocationGroup. DatableKpiSerializer, built with timestampStart and timezone as key
 * names, produces the base object. The group's sample and end timestamps, duration, location,
 * event count, distance limit, Wi-Fi scans and mobility are then appended. It does not go through
 * EventualDatableKpiSerializer, so none of the cell, connectivity or snapshot fields are written.
 */
package com.zalrobex.sdk.core.domain.api.serializer.converter

import com.zalrobex.sdk.core.domain.controller.data.location.LocationReadable
import com.zalrobex.sdk.core.domain.controller.data.wifi.scan.ScanWifiData
import com.zalrobex.weplansdk.LocationGroup
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class LocationGroupSyncableSerializer : JsonSerializer<LocationGroup?> {

    companion object {
        private val kpiSerializer = DatableKpiSerializer(
            "timestampStart",
            "timezone"
        )

        private val gsonLazy: Lazy<Gson> = lazy { GsonBuilder().setPrettyPrinting().create() }

    }

    override fun serialize(src: LocationGroup?,
                           typeOfSrc: Type?,
                           context: JsonSerializationContext?)
            = serializeLocationGroup(src, typeOfSrc, context)

    fun serializeLocationGroup(src: LocationGroup?,
                               typeOfSrc: Type?,
                               context: JsonSerializationContext?): JsonElement? {
        src ?: return null

        return (kpiSerializer.serializeDatable(src, typeOfSrc, context) as JsonObject).apply {

            // timestampSample is taken after toLocalDate(), while timestampEnd uses the end date's
            // millis directly.
            addProperty("timestampSample", src.dateSample.toLocalDate().millis)
            addProperty("timestampEnd", src.dateEnd.millis)
            addProperty("duration", src.durationInMillis)

            add("location", gson.toJsonTree(src.location, LocationReadable::class.java))

            addProperty("count", src.eventCount)
            addProperty("limit", src.limitInMeters)

            // All scans are written unsorted and unlimited, as whole ScanWifiData objects rather
            // than the flattened entries used for indoor data.
            add("wifiScanList", gson.toJsonTree(src.scanWifiList, object : TypeToken<List<ScanWifiData>>() {}.type))

            addProperty("mobility", src.mobilityStatus.value)
        }

    }

    private val gson: Gson by lazy {
        gsonLazy.value
    }
}
