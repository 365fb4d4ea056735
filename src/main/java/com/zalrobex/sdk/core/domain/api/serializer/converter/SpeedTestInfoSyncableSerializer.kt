/*
 * Writes SpeedTestInfoSyncable for Gson by forwarding each call to serializeKpi of one
 * EventualDatableKpiSerializer. The companion object holds that serializer, so all instances share
 * it, and its result is returned unchanged.
 */
package com.zalrobex.sdk.core.domain.api.serializer.converter

import com.zalrobex.weplansdk.SpeedTestInfoSyncable
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class SpeedTestInfoSyncableSerializer : JsonSerializer<SpeedTestInfoSyncable> {

    companion object {
        private val kpiSerializer = EventualDatableKpiSerializer()
    }

    override fun serialize(src: SpeedTestInfoSyncable?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? =
        kpiSerializer.serializeKpi(src, typeOfSrc, context)
}
