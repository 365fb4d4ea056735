/*
 * Gson serializer for ScanWifiSyncable that only delegates. Each call goes to serializeKpi of a
 * single EventualDatableKpiSerializer in the companion object, shared by every instance of this
 * class.
 */
package com.zalrobex.sdk.core.domain.api.serializer.converter

import com.zalrobex.weplansdk.ScanWifiSyncable
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class ScanWifiSyncableSerializer : JsonSerializer<ScanWifiSyncable> {

    companion object {
        private val kpiSerializer = EventualDatableKpiSerializer()
    }

    override fun serialize(src: ScanWifiSyncable?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? =
        kpiSerializer.serializeKpi(src, typeOfSrc, context)
}
