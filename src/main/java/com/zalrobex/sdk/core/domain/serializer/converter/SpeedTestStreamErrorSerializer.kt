/*
 * Converts a stream error snapshot (elapsed milliseconds, transferred bytes and progress) to and
 * from a flat JSON object, reading any absent key as zero.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.SpeedTestStreamError
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

class SpeedTestStreamErrorSerializer : ItemSerializer<SpeedTestStreamError> {

    class StreamErrorDeserialized(json: JsonObject) : SpeedTestStreamError {
        /**
         * Missing keys default to zero. For example, {"progress": 0.5} gives snapshotMillis 0,
         * snapshotBytes 0 and progress 0.5.
         */
        override val snapshotMillis: Long = json["snapshotMillis"]?.asLong ?: 0
        override val snapshotBytes: Long = json["snapshotBytes"]?.asLong ?: 0
        override val progress: Double = json["progress"]?.asDouble ?: 0.0
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SpeedTestStreamError? {
        // The element must be a JSON object, or the cast throws ClassCastException.
        return json?.let { element ->
            StreamErrorDeserialized(element as JsonObject)
        }
    }

    override fun serialize(
        src: SpeedTestStreamError?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        // All three keys are always written, so a stored zero cannot be told apart from a key that
        // was missing before.
        return src?.let {
            JsonObject().apply {
                addProperty("snapshotMillis", src.snapshotMillis)
                addProperty("snapshotBytes", src.snapshotBytes)
                addProperty("progress", src.progress)
            }
        }
    }

}
