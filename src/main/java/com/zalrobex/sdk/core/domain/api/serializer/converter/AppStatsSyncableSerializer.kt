/*
 * Gson serializer for AppStatsSyncable that forwards the value, type and context to
 * serializeDatable on one DatableKpiSerializer held by the companion object. Whatever that call
 * returns, null included, is returned as is.
 */
package com.zalrobex.sdk.core.domain.api.serializer.converter

import com.zalrobex.weplansdk.AppStatsSyncable
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class AppStatsSyncableSerializer : JsonSerializer<AppStatsSyncable> {

    companion object {
        private val kpiSerializer = DatableKpiSerializer()
    }

    override fun serialize(src: AppStatsSyncable?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? =
        kpiSerializer.serializeDatable(src, typeOfSrc, context)
}
