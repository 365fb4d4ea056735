/*
 * Each kind is a singleton whose DATA argument names the Syncable type it carries, so a function
 * taking KpiType<*, DATA> and a DATA, like the json helper in the provider test, accepts only
 * matching pairs. The first type argument is Any for every kind.
 */
package com.zalrobex.weplansdk

/**
 * The kinds of KPI the SDK syncs, each typed with the syncable data it produces.
 */
sealed class KpiType<A, DATA : Syncable> {
    object AppCellTraffic : KpiType<Any, AggregatedAppCellTrafficSyncable>()
    object AppStats : KpiType<Any, AppStatsSyncable>()
    object AppUsage : KpiType<Any, AggregatedAppUsageSyncable>()
    object BatteryStatus : KpiType<Any, BatteryStatusSyncable>()
    object CellData : KpiType<Any, CellDataSyncable>()
    object GlobalThroughput : KpiType<Any, ThroughputSyncable>()
    object Indoor : KpiType<Any, IndoorData>()
    /**
     * Written in full because the nested LocationGroup object hides the interface of the same name
     * inside this class.
     */
    object LocationGroup : KpiType<Any, com.zalrobex.weplansdk.LocationGroup>()
    object LocationCell : KpiType<Any, LocationCellData>()
    object NetworkDevices : KpiType<Any, NetworkDevicesSyncable>()
    object PhoneCall : KpiType<Any, PhoneCallSyncable>()
    object Ping : KpiType<Any, NetworkPingInfoSyncable>()
    object ScanWifi : KpiType<Any, ScanWifiSyncable>()
    object Video : KpiType<Any, VideoInfoSyncable>()
    object Web : KpiType<Any, WebInfoSyncable>()
    object SpeedTest : KpiType<Any, SpeedTestInfoSyncable>()
    /**
     * Takes any Syncable; serializing through this kind's serializer gives JSON null in the
     * provider test.
     */
    object Generic : KpiType<Any, Syncable>()
}
