/*
 * Gson serializer for AggregatedAppCellTrafficSyncable, a dated syncable record. It adds no logic
 * of its own: each call passes the value, its type and the context to one DatableKpiSerializer
 * that the companion object holds and all instances share.
 */
package com.zalrobex.sdk.core.domain.api.serializer.converter

import com.zalrobex.weplansdk.AggregatedAppCellTrafficSyncable
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class AggregatedAppCellTrafficSyncableSerializer : JsonSerializer<AggregatedAppCellTrafficSyncable> {

    companion object {
        private val kpiSerializer = DatableKpiSerializer()
    }

    override fun serialize(src: AggregatedAppCellTrafficSyncable?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? =
        kpiSerializer.serializeDatable(src, typeOfSrc, context)
}
