/*
 * Converts a speed test configuration to and from JSON, and fills each missing field from a
 * default. deserialize wraps the object in SpeedTestConfigDeserialized. That class reads the three
 * test flags directly and sends the "download", "upload" and "ping" sub-objects to one of three
 * companion Gson instances. Each of those instances has a nested serializer registered that was
 * built from the matching section of SpeedTestConfig.Default. The stream and ping serializers hand
 * the four socket fields to the connection serializer, so each section is one flat JSON object
 * that holds both its own keys and the connection keys. serialize goes back through the same Gson
 * instances to write the sections.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.SpeedTestConfig
import com.zalrobex.weplansdk.SpeedTestConnectionSettings
import com.zalrobex.weplansdk.SpeedTestDownloadSettings
import com.zalrobex.weplansdk.SpeedTestPingSettings
import com.zalrobex.weplansdk.SpeedTestStreamSettings
import com.zalrobex.weplansdk.SpeedTestUploadSettings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

class SpeedTestConfigSerializer: ItemSerializer<SpeedTestConfig> {

    /**
     * Every field is computed once in the constructor. JsonObject.get returns null for an absent
     * key, so the Elvis operator then takes the value from SpeedTestConfig.Default.
     */
    class SpeedTestConfigDeserialized(json: JsonObject): SpeedTestConfig {

        private val doDownload: Boolean =
            json["doDownload"]?.asBoolean ?: SpeedTestConfig.Default.doDownloadTest()
        private val doUpload: Boolean =
            json["doUpload"]?.asBoolean ?: SpeedTestConfig.Default.doUploadTest()
        private val doPing: Boolean =
            json["doPing"]?.asBoolean ?: SpeedTestConfig.Default.doPingTest()
        /**
         * downloadGson sends SpeedTestStreamSettings to a stream serializer that was seeded with
         * the download defaults. Its result only has the generic stream type, so it is wrapped in
         * DownloadSettingsAdapter to meet SpeedTestDownloadSettings. If the "download" key is
         * absent, the whole default download section is used instead.
         */
        override val downloadSettings: SpeedTestDownloadSettings =
            json["download"]?.asJsonObject?.let {
                DownloadSettingsAdapter(downloadGson.fromJson(it, SpeedTestStreamSettings::class.java))
            } ?: SpeedTestDownloadSettings.Default
        override val uploadSettings: SpeedTestUploadSettings =
            json["upload"]?.asJsonObject?.let {
                UploadSettingsAdapter(uploadGson.fromJson(it, SpeedTestStreamSettings::class.java))
            } ?: SpeedTestUploadSettings.Default
        /**
         * No adapter is needed here, because pingGson's serializer already returns
         * SpeedTestPingSettings.
         */
        override val pingSettings: SpeedTestPingSettings =
            json["ping"]?.asJsonObject?.let {
                pingGson.fromJson(it, SpeedTestPingSettings::class.java)
            } ?: SpeedTestPingSettings.Default

        override fun doDownloadTest(): Boolean = doDownload
        override fun doPingTest(): Boolean = doPing
        override fun doUploadTest(): Boolean = doUpload
    }

    // Exposes generic stream settings as download or upload settings
    class DownloadSettingsAdapter(private val settings: SpeedTestStreamSettings): SpeedTestStreamSettings by settings, SpeedTestDownloadSettings
    class UploadSettingsAdapter(private val settings: SpeedTestStreamSettings): SpeedTestStreamSettings by settings, SpeedTestUploadSettings

    /**
     * Serializer for one stream direction. The settings passed in give the fallback for each
     * missing stream field, and their connectionSettings seed the connection serializer.
     */
    class SpeedtestStreamSettingsSerializer(private val settings: SpeedTestStreamSettings):
        ItemSerializer<SpeedTestStreamSettings> {

        private val connectionSettingsSerializer = SpeedtestConnectionSettingsSerializer(settings.connectionSettings)

        /**
         * Each field reads its own key or falls back to the same field of defaults. For example,
         * {"ckSize": 10} gives ckSize 10, and parallelStreams, streamDelay and the other fields
         * come from defaults. The connection part is passed in separately.
         */
        class StreamSettingsDeserialized(json: JsonObject, defaults: SpeedTestStreamSettings, override val connectionSettings: SpeedTestConnectionSettings): SpeedTestStreamSettings {
            override val ckSize: Int =
                json["ckSize"]?.asInt ?: defaults.ckSize
            override val parallelStreams: Int =
                json["parallelStreams"]?.asInt ?: defaults.parallelStreams
            override val streamDelay: Long =
                json["streamDelay"]?.asLong ?: defaults.streamDelay
            override val graceTime: Double =
                json["graceTime"]?.asDouble ?: defaults.graceTime
            override val maxTimeSeconds: Int =
                json["maxTimeSeconds"]?.asInt ?: defaults.maxTimeSeconds
            override val samplingMillis: Long =
                json["samplingMillis"]?.asLong ?: defaults.samplingMillis
            override val timeAuto: Boolean =
                json["timeAuto"]?.asBoolean ?: defaults.timeAuto
        }

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): SpeedTestStreamSettings? {
            json ?: return null

            // The whole stream object is passed on, because the connection keys sit next to the
            // stream keys and are not nested under a key of their own.
            return (connectionSettingsSerializer.deserialize(json, typeOfT, context) ?: settings.connectionSettings).let {
                // The element must be a JSON object; an array or a primitive makes this cast throw
                // ClassCastException.
                StreamSettingsDeserialized(json as JsonObject, settings, it)
            }
        }

        override fun serialize(
            src: SpeedTestStreamSettings?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement? {
            // Starts from the object holding the four connection properties and adds the seven
            // stream properties to it, giving one flat object with eleven keys. A null src gives
            // null.
            return src?.let {
                (connectionSettingsSerializer.serialize(it.connectionSettings, typeOfSrc, context) as JsonObject?)?.apply {
                    addProperty("ckSize", it.ckSize)
                    addProperty("parallelStreams", it.parallelStreams)
                    addProperty("streamDelay", it.streamDelay)
                    addProperty("graceTime", it.graceTime)
                    addProperty("maxTimeSeconds", it.maxTimeSeconds)
                    addProperty("samplingMillis", it.samplingMillis)
                    addProperty("timeAuto", it.timeAuto)
                }
            }
        }
    }

    /**
     * pingSettings supplies only the connection defaults here. countPing falls back to
     * SpeedTestPingSettings.Default instead.
     */
    class PingSettingsSerializer(private val pingSettings: SpeedTestPingSettings):
        ItemSerializer<SpeedTestPingSettings> {

        private val connectionSettingsSerializer = SpeedtestConnectionSettingsSerializer(pingSettings.connectionSettings)

        class PingSettingsDeserialized(json: JsonObject, override val connectionSettings: SpeedTestConnectionSettings): SpeedTestPingSettings {
            // Read from the JSON key "count", and written under the same key in serialize.
            override val countPing: Int =
                json["count"]?.asInt ?: SpeedTestPingSettings.Default.countPing
        }

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): SpeedTestPingSettings? {
            json ?: return null

            // Reads the connection fields from the same flat ping object.
            return (connectionSettingsSerializer.deserialize(json, typeOfT, context) ?: pingSettings.connectionSettings).let {
                PingSettingsDeserialized(json as JsonObject, it)
            }
        }

        override fun serialize(
            src: SpeedTestPingSettings?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement? {
            return src?.let {
                (connectionSettingsSerializer.serialize(it.connectionSettings, typeOfSrc, context) as JsonObject?)?.apply {
                    addProperty("count", src.countPing)
                }
            }
        }
    }

    class SpeedtestConnectionSettingsSerializer(private val connectionSettings: SpeedTestConnectionSettings):
        ItemSerializer<SpeedTestConnectionSettings> {

        /**
         * Each of the four socket fields falls back to defaults on its own, so a partial object
         * such as {"soTimeout": 5000} keeps the other three default values.
         */
        class ConnectionSettingsDeserialized(json: JsonObject, defaults: SpeedTestConnectionSettings): SpeedTestConnectionSettings {
            override val connectTimeout: Int =
                json["connectTimeout"]?.asInt ?: defaults.connectTimeout
            override val soTimeout: Int =
                json["soTimeout"]?.asInt ?: defaults.soTimeout
            override val recvBuffer: Int =
                json["recvBuffer"]?.asInt ?: defaults.recvBuffer
            override val sendBuffer: Int =
                json["sendBuffer"]?.asInt ?: defaults.sendBuffer
        }

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): SpeedTestConnectionSettings? {
            // A null element gives null. A non-object element throws ClassCastException at the
            // cast.
            return json?.let {
                ConnectionSettingsDeserialized(it as JsonObject, connectionSettings)
            }
        }

        override fun serialize(
            src: SpeedTestConnectionSettings?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement? {
            // Builds a new object that the stream and ping serializers then extend with their own
            // keys.
            return src?.let {
                JsonObject().apply {
                    addProperty("connectTimeout", it.connectTimeout)
                    addProperty("soTimeout", it.soTimeout)
                    addProperty("recvBuffer", it.recvBuffer)
                    addProperty("sendBuffer", it.sendBuffer)
                }
            }
        }
    }

    companion object {
        /**
         * downloadGson and uploadGson register the same serializer type with different defaults,
         * so a key missing under "upload" takes the upload default, not the download default.
         * Registering as a type hierarchy adapter also covers implementations such as
         * DownloadSettingsAdapter.
         */
        private val downloadGson: Gson =
            GsonBuilder()
                .registerTypeHierarchyAdapter(
                    SpeedTestStreamSettings::class.java,
                    SpeedtestStreamSettingsSerializer(SpeedTestConfig.Default.downloadSettings)
                ).create()

        private val uploadGson: Gson =
            GsonBuilder()
                .registerTypeHierarchyAdapter(
                    SpeedTestStreamSettings::class.java,
                    SpeedtestStreamSettingsSerializer(SpeedTestConfig.Default.uploadSettings)
                ).create()

        private val pingGson: Gson =
            GsonBuilder()
                .registerTypeHierarchyAdapter(
                    SpeedTestPingSettings::class.java,
                    PingSettingsSerializer(SpeedTestConfig.Default.pingSettings)
                ).create()
    }

    /**
     * asJsonObject throws IllegalStateException when the element is not a JSON object.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SpeedTestConfig? {
        return json?.let { element ->
            SpeedTestConfigDeserialized(element.asJsonObject)
        }
    }

    override fun serialize(
        src: SpeedTestConfig?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        return src?.let {
            JsonObject().apply {
                // The declared type given is SpeedTestStreamSettings, so the hierarchy adapter
                // handles any implementation, and the section is written as a flat object.
                add("download", downloadGson.toJsonTree(it.downloadSettings, SpeedTestStreamSettings::class.java))
                add("upload", uploadGson.toJsonTree(it.uploadSettings, SpeedTestStreamSettings::class.java))
                add("ping", pingGson.toJsonTree(it.pingSettings, SpeedTestPingSettings::class.java))

                // The flags use the same keys that SpeedTestConfigDeserialized reads, so a round
                // trip keeps them.
                addProperty("doDownload", it.doDownloadTest())
                addProperty("doUpload", it.doUploadTest())
                addProperty("doPing", it.doPingTest())
            }
        }
    }
}
