/*
 * Lets Gson write WebInfoSyncable by delegating each call to serializeKpi of a single
 * EventualDatableKpiSerializer. That serializer is kept in the companion object and shared across
 * instances.
 */
package com.zalrobex.sdk.core.domain.api.serializer.converter

import com.zalrobex.weplansdk.WebInfoSyncable
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class WebInfoSyncableSerializer : JsonSerializer<WebInfoSyncable> {

    companion object {
        private val kpiSerializer = EventualDatableKpiSerializer()
    }

    override fun serialize(src: WebInfoSyncable?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? =
        kpiSerializer.serializeKpi(src, typeOfSrc, context)
}
