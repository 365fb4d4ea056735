/*
 * Checks that CustomKpiSerializerProvider picks the right serializer for every KpiType. Each json
 * call registers the provider's serializer with Gson, serializes fixture data, and compares the
 * text with the JSON a serializer gives when called directly. Five kinds have their own
 * serializer. Eight eventual kinds share EventualDatableKpiSerializer and three app kinds share
 * DatableKpiSerializer. The Generic kind writes JSON null. Together these cover all seventeen
 * kinds.
 */
package com.zalrobex.sdk.core.domain.api.serializer

import com.zalrobex.sdk.core.domain.api.serializer.converter.CellDataSyncableSerializer
import com.zalrobex.sdk.core.domain.api.serializer.converter.DatableKpiSerializer
import com.zalrobex.sdk.core.domain.api.serializer.converter.EventualDatableKpiSerializer
import com.zalrobex.sdk.core.domain.api.serializer.converter.GlobalThroughputSyncableSerializer
import com.zalrobex.sdk.core.domain.api.serializer.converter.IndoorDataSyncableSerializer
import com.zalrobex.sdk.core.domain.api.serializer.converter.LocationCellSyncableSerializer
import com.zalrobex.sdk.core.domain.api.serializer.converter.LocationGroupSyncableSerializer
import com.zalrobex.weplansdk.*
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomKpiSerializerProviderTest {

    /**
     * The DATA bound ties kpi to the kind's data type, so a mismatched kind and data pair does not
     * compile.
     */
    private fun <DATA : Syncable> json(kpiType: KpiType<*, DATA>, kpi: DATA) =
        CustomKpiSerializerProvider.getSerializer(kpiType).let {
            // registerTypeHierarchyAdapter applies the serializer to clazz and every subtype, so
            // the anonymous objects below, which only add a marker interface, still reach it.
            GsonBuilder().registerTypeHierarchyAdapter(it.clazz, it.serializer).create().toJsonTree(kpi)
        }

    @Test
    fun eachKpiTypeWritesItsDataThroughItsSerializer() {
        // Compared as text because the direct calls return JsonElement trees; the null type and
        // context arguments are enough for these serializers.
        assertEquals(
            listOf(
                CellDataSyncableSerializer().serialize(TestCellData(), null, null),
                GlobalThroughputSyncableSerializer().serialize(TestThroughput(), null, null),
                IndoorDataSyncableSerializer().serialize(TestIndoor(), null, null),
                LocationGroupSyncableSerializer().serialize(TestLocationGroup(), null, null),
                LocationCellSyncableSerializer().serialize(TestLocationCell(), null, null)
            ).map { it.toString() },
            listOf(
                json(KpiType.CellData, TestCellData()),
                json(KpiType.GlobalThroughput, TestThroughput()),
                json(KpiType.Indoor, TestIndoor()),
                json(KpiType.LocationGroup, TestLocationGroup()),
                json(KpiType.LocationCell, TestLocationCell())
            ).map { it.toString() }
        )

        // The reference for eight kinds: each anonymous object below is a TestKpi plus one marker
        // interface, so matching text shows it went through this serializer.
        val eventual = EventualDatableKpiSerializer().serialize(TestKpi(), null, null).toString()
        listOf(
            json(KpiType.BatteryStatus, object : TestKpi(), BatteryStatusSyncable {}),
            json(KpiType.NetworkDevices, object : TestKpi(), NetworkDevicesSyncable {}),
            json(KpiType.Ping, object : TestKpi(), NetworkPingInfoSyncable {}),
            json(KpiType.PhoneCall, object : TestKpi(), PhoneCallSyncable {}),
            json(KpiType.ScanWifi, object : TestKpi(), ScanWifiSyncable {}),
            json(KpiType.SpeedTest, object : TestKpi(), SpeedTestInfoSyncable {}),
            json(KpiType.Video, object : TestKpi(), VideoInfoSyncable {}),
            json(KpiType.Web, object : TestKpi(), WebInfoSyncable {})
        ).forEach { assertEquals(eventual, it.toString()) }

        // The same TestKpi through DatableKpiSerializer is the reference for the three app kinds.
        val datable = DatableKpiSerializer().serialize(TestKpi(), null, null).toString()
        listOf(
            json(KpiType.AppCellTraffic, object : TestKpi(), AggregatedAppCellTrafficSyncable {}),
            json(KpiType.AppUsage, object : TestKpi(), AggregatedAppUsageSyncable {}),
            json(KpiType.AppStats, object : TestKpi(), AppStatsSyncable {})
        ).forEach { assertEquals(datable, it.toString()) }

        // Even though this object is a full TestKpi, the Generic entry yields a JSON null rather
        // than an object.
        assertTrue(json(KpiType.Generic, object : TestKpi(), Syncable {}).isJsonNull)
    }
}
