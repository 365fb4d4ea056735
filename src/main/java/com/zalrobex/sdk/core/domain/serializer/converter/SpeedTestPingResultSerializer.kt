/*
 * Converts a ping result to and from a JSON object with the keys "latency", "jitter", "count" and
 * "success". Latency and jitter are nested objects handled by a plain Gson that is created lazily
 * and has no custom adapters, so their JSON shape follows Gson's default reflective mapping of
 * those types. Count and success are plain integers.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.controller.kpi.throughput.speedtest.acquisition.worker.ping.PingResult
import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.PingStats
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

class SpeedTestPingResultSerializer: ItemSerializer<PingResult> {

    class PingResultDeserialized(json: JsonObject): PingResult {
        override val latency: PingStats.Measure.Latency = getGson().fromJson(json["latency"], PingStats.Measure.Latency::class.java)
        override val jitter: PingStats.Measure.Jitter = getGson().fromJson(json["jitter"], PingStats.Measure.Jitter::class.java)
        /**
         * Unlike the config fields, count and success have no fallback. A missing key gives null
         * here, and the call on it throws, so both keys must be present.
         */
        override val count: Int = json["count"].asInt
        override val success: Int = json["success"].asInt
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PingResult? {
        // The element must be a JSON object, or the cast throws ClassCastException.
        return json?.let { element ->
            PingResultDeserialized(element as JsonObject)
        }
    }

    override fun serialize(
        src: PingResult?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        return src?.let {
            JsonObject().apply {
                add("latency", getGson().toJsonTree(src.latency, PingStats.Measure.Latency::class.java))
                add("jitter", getGson().toJsonTree(src.jitter, PingStats.Measure.Jitter::class.java))
                addProperty("count", src.count)
                addProperty("success", src.success)
            }
        }
    }

    companion object {

        /**
         * One instance is shared by every serializer object and is built on first use.
         */
        private val gson by lazy {
            GsonBuilder().create()
        }

        // The lazy property's getter already takes the name getGson on the JVM.
        @JvmName("gsonInstance")
        private fun getGson(): Gson = gson
    }

}
