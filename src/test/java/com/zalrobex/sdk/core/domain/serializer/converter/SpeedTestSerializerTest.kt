/*
 * Checks the Gson converters for speed-test config, ping results and stream results in two ways:
 * by writing a value and reading it back, and by reading partial JSON. Each converter is
 * registered on its own Gson instance. Values are compared as flat lists built by the all()
 * helpers, because the interfaces are implemented by anonymous objects, whose equality is by
 * identity.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.google.gson.GsonBuilder
import com.zalrobex.sdk.core.domain.controller.kpi.throughput.speedtest.acquisition.worker.ping.PingResult
import com.zalrobex.sdk.core.domain.controller.kpi.throughput.speedtest.acquisition.worker.stream.SpeedTestStreamResult
import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.PingStats.Measure
import com.zalrobex.weplansdk.SpeedTestConfig
import com.zalrobex.weplansdk.SpeedTestConnectionSettings
import com.zalrobex.weplansdk.SpeedTestDownloadSettings
import com.zalrobex.weplansdk.SpeedTestPingSettings
import com.zalrobex.weplansdk.SpeedTestStreamError
import com.zalrobex.weplansdk.SpeedTestStreamSettings
import com.zalrobex.weplansdk.SpeedTestStreamStats
import com.zalrobex.weplansdk.SpeedTestUploadSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class SpeedTestSerializerTest {

    /**
     * registerTypeHierarchyAdapter applies the serializer to every subtype of type, so anonymous
     * implementations of the interface are handled by it and not by Gson's reflection.
     */
    private fun <T> gson(type: Class<T>, serializer: ItemSerializer<T>) =
        GsonBuilder().registerTypeHierarchyAdapter(type, serializer).create()

    private val config = gson(SpeedTestConfig::class.java, SpeedTestConfigSerializer())
    private val ping = gson(PingResult::class.java, SpeedTestPingResultSerializer())
    private val stream = gson(SpeedTestStreamResult::class.java, SpeedTestStreamResultSerializer())

    private fun readConfig(json: String) = config.fromJson(json, SpeedTestConfig::class.java)
    private fun readStream(json: String) = stream.fromJson(json, SpeedTestStreamResult::class.java)

    /**
     * Each field gets a distinct value derived from n, so a swapped or dropped key shows up as a
     * mismatch; connection(30) gives 30, 31, 32 and 33.
     */
    private fun connection(n: Int) = object : SpeedTestConnectionSettings {
        override val connectTimeout = n
        override val soTimeout = n + 1
        override val recvBuffer = n + 2
        override val sendBuffer = n + 3
    }

    /**
     * One object serves as both download and upload settings. With n = 10 the fields are 14, 15,
     * 16, 10.5, 17 and 18, and with n = 20 each of these differs. timeAuto is false for both, so
     * the round trip checks it only against false.
     */
    private fun streamSettings(n: Int) = object : SpeedTestDownloadSettings, SpeedTestUploadSettings {
        override val connectionSettings = connection(n)
        override val ckSize = n + 4
        override val parallelStreams = n + 5
        override val streamDelay = n + 6L
        override val graceTime = n + 0.5
        override val maxTimeSeconds = n + 7
        override val samplingMillis = n + 8L
        override val timeAuto = false
    }

    private fun SpeedTestConnectionSettings.all() = listOf(connectTimeout, soTimeout, recvBuffer, sendBuffer)
    private fun SpeedTestStreamSettings.all() =
        listOf(ckSize, parallelStreams, streamDelay, graceTime, maxTimeSeconds, samplingMillis, timeAuto) + connectionSettings.all()
    private fun SpeedTestPingSettings.all() = listOf(countPing) + connectionSettings.all()
    /**
     * The three test flags come first, which take(3) in the fallback test relies on.
     */
    private fun SpeedTestConfig.all() = listOf(doDownloadTest(), doUploadTest(), doPingTest()) +
        downloadSettings.all() + uploadSettings.all() + pingSettings.all()
    /**
     * Latency and jitter each contribute min, max and avg, followed by count and success, so any
     * field crossed between the two measures fails the comparison.
     */
    private fun PingResult.all() = listOf(latency.min, latency.max, latency.avg, jitter.min, jitter.max, jitter.avg, count, success)

    @Test
    fun configRoundTrip() {
        // All three flags are false, the opposite of what absent doDownload and doPing read as, so
        // the round trip shows the flags are actually written.
        val value = object : SpeedTestConfig {
            override val downloadSettings = streamSettings(10)
            override val uploadSettings = streamSettings(20)
            override val pingSettings = object : SpeedTestPingSettings {
                override val connectionSettings = connection(30)
                override val countPing = 3
            }
            override fun doDownloadTest() = false
            override fun doUploadTest() = false
            override fun doPingTest() = false
        }

        assertEquals(value.all(), readConfig(config.toJson(value, SpeedTestConfig::class.java)).all())
    }

    @Test
    fun configFallsBackPerFlagSectionAndKey() {
        // An empty object reads back as the defaults in every field.
        assertEquals(SpeedTestConfig.Default.all(), readConfig("{}").all())

        // Only doUpload, one download key, one upload key and one ping connection key are given,
        // so every other value must come from the matching Default, key by key rather than section
        // by section.
        val read = readConfig("""{"doUpload":false,"download":{"ckSize":1},"upload":{"ckSize":2},"ping":{"soTimeout":3}}""")
        // doDownload and doPing are absent and read as true, while doUpload is false as given.
        assertEquals(listOf(true, false, true), read.all().take(3))
        // ckSize is the first stream field in all(), so drop(1) compares the remaining fields with
        // the download defaults.
        assertEquals(listOf(1) + SpeedTestDownloadSettings.Default.all().drop(1), read.downloadSettings.all())
        assertEquals(listOf(2) + SpeedTestUploadSettings.Default.all().drop(1), read.uploadSettings.all())
        assertEquals(SpeedTestPingSettings.Default.countPing, read.pingSettings.countPing)
        // soTimeout sits flat in the "ping" object, not in a nested connection object, yet it
        // lands in connectionSettings, while connectTimeout and countPing keep their defaults.
        assertEquals(3, read.pingSettings.connectionSettings.soTimeout)
        assertEquals(SpeedTestConnectionSettings.Default.connectTimeout, read.pingSettings.connectionSettings.connectTimeout)
    }

    @Test
    fun pingResultRoundTrip() {
        val value = object : PingResult {
            override val latency = Measure.Latency(12.0, 48.5, 20.25)
            override val jitter = Measure.Jitter(0.5, 9.0, 3.75)
            override val count = 10
            override val success = 8
        }

        assertEquals(value.all(), ping.fromJson(ping.toJson(value, PingResult::class.java), PingResult::class.java).all())
    }

    @Test
    fun pingResultWithoutCountFails() {
        // count is the only key left out. Reading must throw NullPointerException rather than
        // default to zero, unlike the missing stream error keys in the last test.
        assertThrows(NullPointerException::class.java) {
            ping.fromJson("""{"latency":{"min":1.0},"jitter":{"min":1.0},"success":1}""", PingResult::class.java)
        }
    }

    @Test
    fun streamResultRoundTrip() {
        val value = object : SpeedTestStreamResult {
            override val stats = SpeedTestStreamStats(5_000_000, 4200)
            override val error = object : SpeedTestStreamError {
                override val snapshotMillis = 3100L
                override val snapshotBytes = 2_500_000L
                override val progress = 0.75
            }
        }

        val read = readStream(stream.toJson(value, SpeedTestStreamResult::class.java))
        // bytes and millis must be Long, because a List of Ints would not equal this List of
        // Longs.
        assertEquals(listOf(5_000_000L, 4200L), read.stats!!.let { listOf(it.bytes, it.millis) })
        assertEquals(listOf(3100L, 2_500_000L, 0.75), read.error!!.let { listOf(it.snapshotMillis, it.snapshotBytes, it.progress) })
    }

    @Test
    fun streamResultLeavesOutNullsAndZeroesMissingErrorKeys() {
        val empty = object : SpeedTestStreamResult {
            override val stats: SpeedTestStreamStats? = null
            override val error: SpeedTestStreamError? = null
        }
        val json = stream.toJson(empty, SpeedTestStreamResult::class.java)
        // Null sections are left out of the JSON rather than written as null, so a result with
        // both sections null serializes to an empty object.
        assertEquals("{}", json)
        assertNull(readStream(json).stats)
        assertNull(readStream(json).error)

        val error = readStream("""{"error":{"progress":0.5}}""").error!!
        // Missing snapshotMillis and snapshotBytes read as 0, while progress keeps the given 0.5.
        assertEquals(listOf(0L, 0L, 0.5), listOf(error.snapshotMillis, error.snapshotBytes, error.progress))
    }
}
