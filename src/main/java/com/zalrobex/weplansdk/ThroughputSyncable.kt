/*
 * Throughput data on top of an eventual KPI; its serializer writes cellSdk as a flat cellData
 * object and network as both networkType and coverageType.
 */
package com.zalrobex.weplansdk

import com.zalrobex.sdk.core.domain.controller.data.cell.model.Cell

interface ThroughputSyncable : EventualKpi, Syncable {
    val cellSdk: Cell<CellIdentity, CellSignal>?
    val settings: ThroughputSettings
    val bytes: Long
    val durationInMillis: Long
    val type: ThroughputType
    val network: NetworkType
    val sessionStats: SessionStats?
    val foregroundPackageName: String?
    val bytesHistogram: List<Long>
}
