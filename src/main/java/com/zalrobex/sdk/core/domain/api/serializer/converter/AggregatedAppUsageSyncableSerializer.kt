/*
 * Lets Gson write AggregatedAppUsageSyncable by forwarding each call unchanged to serializeDatable
 * of a single DatableKpiSerializer. That serializer lives in the companion object, so every
 * instance of this class shares it.
 */
package com.zalrobex.sdk.core.domain.api.serializer.converter

import com.zalrobex.weplansdk.AggregatedAppUsageSyncable
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class AggregatedAppUsageSyncableSerializer : JsonSerializer<AggregatedAppUsageSyncable> {

    companion object {
        private val kpiSerializer = DatableKpiSerializer()
    }

    override fun serialize(src: AggregatedAppUsageSyncable?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? =
        kpiSerializer.serializeDatable(src, typeOfSrc, context)
}
