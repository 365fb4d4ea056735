/*
 * Writes the header shared by dated KPIs into a new JsonObject: the date in millis, the timezone
 * of that date's local form, and a uuid that UuidProvider derives from the date. The first two key
 * names can be changed through the constructor, but "uuid" is fixed. A null source gives null, and
 * serialize delegates to serializeDatable, which CellDataSyncableSerializer also calls to start
 * its own object.
 */
package com.zalrobex.sdk.core.domain.api.serializer.converter

import com.zalrobex.weplansdk.Datable
import com.zalrobex.weplansdk.UuidProvider
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class DatableKpiSerializer(
        private val timestampKey: String = "timestamp",
        private val timezoneKey: String = "timezone"
) : JsonSerializer<Datable> {
    companion object DatableKpiSerializerCompanion

    fun serializeDatable(src: Datable?, type: Type?, context: JsonSerializationContext?): JsonElement? = src?.let { datable ->
        JsonObject().apply {
            addProperty(timestampKey, datable.getDate().millis)
            addProperty(timezoneKey, datable.getDate().toLocalDate().timezone)
            addProperty("uuid", UuidProvider.fromDate(datable.getDate()))
        }
    }

    override fun serialize(src: Datable?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        return serializeDatable(src, typeOfSrc, context)
    }
}
