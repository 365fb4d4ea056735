/*
 * Converts a stream result, which holds optional stats and an optional error, to and from JSON.
 * Both nested values go through one lazily built Gson. In it, SpeedTestStreamError and its
 * subtypes are routed to SpeedTestStreamErrorSerializer, while SpeedTestStreamStats uses Gson's
 * default reflective handling. Either key may be absent and then maps to a null property.
 * serialize leaves out a null property instead of writing JSON null, so a round trip keeps the
 * same shape.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.controller.kpi.throughput.speedtest.acquisition.worker.stream.SpeedTestStreamResult
import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.SpeedTestStreamError
import com.zalrobex.weplansdk.SpeedTestStreamStats
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

class SpeedTestStreamResultSerializer: ItemSerializer<SpeedTestStreamResult> {

    class StreamResultDeserialized(json: JsonObject): SpeedTestStreamResult {
        /**
         * An absent "stats" key leaves stats null instead of throwing, and the same holds for
         * "error" below.
         */
        override val stats: SpeedTestStreamStats? = json["stats"]?.asJsonObject?.let {
            getGson().fromJson(it, SpeedTestStreamStats::class.java)
        }
        override val error: SpeedTestStreamError? = json["error"]?.asJsonObject?.let {
            getGson().fromJson(it, SpeedTestStreamError::class.java)
        }
    }

    /**
     * The element must be a JSON object, or the cast inside throws ClassCastException.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SpeedTestStreamResult? {
        return json?.let { element ->
            StreamResultDeserialized(element as JsonObject)
        }
    }

    override fun serialize(
        src: SpeedTestStreamResult?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        return src?.let {
            JsonObject().apply {
                // A null stats or error is left out entirely, which matches the null-on-absent
                // reading above.
                it.stats?.let { stats ->
                    add("stats", getGson().toJsonTree(stats, SpeedTestStreamStats::class.java))
                }
                it.error?.let { error ->
                    add("error", getGson().toJsonTree(error, SpeedTestStreamError::class.java))
                }
            }
        }
    }

    companion object {
        /**
         * SpeedTestStreamError is an interface, so Gson needs this registered serializer to build
         * an instance when reading. The hierarchy registration also lets any implementation be
         * written through the same serializer.
         */
        private val gson by lazy {
            GsonBuilder()
                .registerTypeHierarchyAdapter(SpeedTestStreamError::class.java, SpeedTestStreamErrorSerializer())
                .create()
        }

        // The lazy property's getter already takes the name getGson on the JVM.
        @JvmName("gsonInstance")
        private fun getGson(): Gson = gson
    }
}
