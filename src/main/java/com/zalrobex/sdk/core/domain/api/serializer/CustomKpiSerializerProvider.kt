/*
 * Maps each KpiType to a ClassSerializer that pairs the KPI's data class with the Gson
 * JsonSerializer that writes it. Every pairing is built once, when the object is first
 * initialized, and the same instances go back to every caller. getSerializer chooses a pairing by
 * the runtime subtype of kpiType and then casts it to the caller's DATA type. That cast is
 * unchecked, so only the table here keeps each KpiType in line with the data class in its pairing.
 * The Generic type gets a placeholder whose serializer writes nothing.
 */
package com.zalrobex.sdk.core.domain.api.serializer

import com.zalrobex.sdk.core.domain.api.serializer.converter.AggregatedAppCellTrafficSyncableSerializer
import com.zalrobex.sdk.core.domain.api.serializer.converter.AggregatedAppUsageSyncableSerializer
import com.zalrobex.sdk.core.domain.api.serializer.converter.AppStatsSyncableSerializer
import com.zalrobex.sdk.core.domain.api.serializer.converter.BatteryStatusSyncableSerializer
import com.zalrobex.sdk.core.domain.api.serializer.converter.CellDataSyncableSerializer
import com.zalrobex.sdk.core.domain.api.serializer.converter.GlobalThroughputSyncableSerializer
import com.zalrobex.sdk.core.domain.api.serializer.converter.IndoorDataSyncableSerializer
import com.zalrobex.sdk.core.domain.api.serializer.converter.LocationCellSyncableSerializer
import com.zalrobex.sdk.core.domain.api.serializer.converter.LocationGroupSyncableSerializer
import com.zalrobex.sdk.core.domain.api.serializer.converter.NetworkDevicesSyncableSerializer
import com.zalrobex.sdk.core.domain.api.serializer.converter.NetworkPingInfoSyncableSerializer
import com.zalrobex.sdk.core.domain.api.serializer.converter.PhoneCallSyncableSerializer
import com.zalrobex.sdk.core.domain.api.serializer.converter.ScanWifiSyncableSerializer
import com.zalrobex.sdk.core.domain.api.serializer.converter.SpeedTestInfoSyncableSerializer
import com.zalrobex.sdk.core.domain.api.serializer.converter.VideoInfoSyncableSerializer
import com.zalrobex.sdk.core.domain.api.serializer.converter.WebInfoSyncableSerializer
import com.zalrobex.weplansdk.AggregatedAppCellTrafficSyncable
import com.zalrobex.weplansdk.AggregatedAppUsageSyncable
import com.zalrobex.weplansdk.AppStatsSyncable
import com.zalrobex.weplansdk.BatteryStatusSyncable
import com.zalrobex.weplansdk.CellDataSyncable
import com.zalrobex.weplansdk.ClassSerializer
import com.zalrobex.weplansdk.IndoorData
import com.zalrobex.weplansdk.KpiSerializerProvider
import com.zalrobex.weplansdk.KpiType
import com.zalrobex.weplansdk.LocationCellData
import com.zalrobex.weplansdk.LocationGroup
import com.zalrobex.weplansdk.NetworkDevicesSyncable
import com.zalrobex.weplansdk.NetworkPingInfoSyncable
import com.zalrobex.weplansdk.PhoneCallSyncable
import com.zalrobex.weplansdk.ScanWifiSyncable
import com.zalrobex.weplansdk.SpeedTestInfoSyncable
import com.zalrobex.weplansdk.Syncable
import com.zalrobex.weplansdk.ThroughputSyncable
import com.zalrobex.weplansdk.VideoInfoSyncable
import com.zalrobex.weplansdk.WebInfoSyncable
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

object CustomKpiSerializerProvider : KpiSerializerProvider {

    /**
     * Each pair's first argument is the data class that getSerializer's caller gets as DATA. If
     * the class and the converter drift apart from the KpiType that selects them, the compiler
     * does not report it, because of the unchecked cast below.
     */
    private val aggregatedAppCellTrafficSerializer =
        ClassSerializer(AggregatedAppCellTrafficSyncable::class.java, AggregatedAppCellTrafficSyncableSerializer())
    private val appStatsSerializer =
        ClassSerializer(AppStatsSyncable::class.java, AppStatsSyncableSerializer())
    private val aggregatedAppUsageSerializer =
        ClassSerializer(AggregatedAppUsageSyncable::class.java, AggregatedAppUsageSyncableSerializer())
    private val batteryStatusSerializer =
        ClassSerializer(BatteryStatusSyncable::class.java, BatteryStatusSyncableSerializer())
    private val cellDataSerializer =
        ClassSerializer(CellDataSyncable::class.java, CellDataSyncableSerializer())
    /**
     * Throughput data is registered under the ThroughputSyncable class but uses the
     * GlobalThroughput converter; KpiType.GlobalThroughput selects this pair.
     */
    private val globalThroughputSerializer =
        ClassSerializer(ThroughputSyncable::class.java, GlobalThroughputSyncableSerializer())
    /**
     * These three pairs are keyed by IndoorData, LocationGroup and LocationCellData rather than by
     * Syncable-suffixed types, so their converters must accept those exact classes.
     */
    private val indoorDataSerializer =
        ClassSerializer(IndoorData::class.java, IndoorDataSyncableSerializer())
    private val locationGroupSerializer =
        ClassSerializer(LocationGroup::class.java, LocationGroupSyncableSerializer())
    private val locationCellSerializer =
        ClassSerializer(LocationCellData::class.java, LocationCellSyncableSerializer())
    private val networkDevicesSerializer =
        ClassSerializer(NetworkDevicesSyncable::class.java, NetworkDevicesSyncableSerializer())
    private val phoneCallSerializer =
        ClassSerializer(PhoneCallSyncable::class.java, PhoneCallSyncableSerializer())
    private val networkPingInfoSerializer =
        ClassSerializer(NetworkPingInfoSyncable::class.java, NetworkPingInfoSyncableSerializer())
    private val scanWifiSerializer =
        ClassSerializer(ScanWifiSyncable::class.java, ScanWifiSyncableSerializer())
    private val videoInfoSerializer =
        ClassSerializer(VideoInfoSyncable::class.java, VideoInfoSyncableSerializer())
    private val webInfoSerializer =
        ClassSerializer(WebInfoSyncable::class.java, WebInfoSyncableSerializer())
    private val speedTestInfoSerializer =
        ClassSerializer(SpeedTestInfoSyncable::class.java, SpeedTestInfoSyncableSerializer())
    /**
     * This is the fallback for KpiType.Generic. It is typed on the Syncable base class, so it fits
     * any DATA after the cast.
     */
    private val anySerializer =
        ClassSerializer(Syncable::class.java, object : JsonSerializer<Syncable> {
            override fun serialize(
                src: Syncable?,
                typeOfSrc: Type?,
                context: JsonSerializationContext?
            ): JsonElement? {
                // Null is returned whatever src holds, so a Generic KPI gets no JSON from this
                // provider.
                return null
            }
        })

    /**
     * The when is used as an expression and has no else branch. It therefore has to cover every
     * KpiType subtype, and adding a subtype means adding a branch here before the code compiles.
     * The result of the branches only has a common Syncable-bound type, so the cast to DATA relies
     * on each branch returning the pair made for that KpiType's data class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <DATA : Syncable> getSerializer(kpiType: KpiType<*, DATA>): ClassSerializer<DATA, JsonSerializer<*>> {
        return when (kpiType) {
            is KpiType.AppCellTraffic -> {
                aggregatedAppCellTrafficSerializer
            }
            is KpiType.AppStats -> {
                appStatsSerializer
            }
            is KpiType.AppUsage -> {
                aggregatedAppUsageSerializer
            }
            is KpiType.BatteryStatus -> {
                batteryStatusSerializer
            }
            is KpiType.CellData -> {
                cellDataSerializer
            }
            is KpiType.GlobalThroughput -> {
                globalThroughputSerializer
            }
            is KpiType.Indoor -> {
                indoorDataSerializer
            }
            is KpiType.LocationGroup -> {
                locationGroupSerializer
            }
            is KpiType.LocationCell -> {
                locationCellSerializer
            }
            is KpiType.NetworkDevices -> {
                networkDevicesSerializer
            }
            is KpiType.PhoneCall -> {
                phoneCallSerializer
            }
            is KpiType.Ping -> {
                // Ping selects the NetworkPingInfo pair, so the branch name and the serializer
                // name differ here.
                networkPingInfoSerializer
            }
            is KpiType.ScanWifi -> {
                scanWifiSerializer
            }
            is KpiType.Video -> {
                videoInfoSerializer
            }
            is KpiType.Web -> {
                webInfoSerializer
            }
            is KpiType.SpeedTest -> {
                speedTestInfoSerializer
            }
            is KpiType.Generic -> {
                // Generic returns the placeholder above, and because it is typed on Syncable it
                // passes the cast for any DATA.
                anySerializer
            }
        } as ClassSerializer<DATA, JsonSerializer<*>>
    }
}
