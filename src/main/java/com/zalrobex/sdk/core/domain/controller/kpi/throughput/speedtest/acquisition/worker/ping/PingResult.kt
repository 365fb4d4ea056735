package com.zalrobex.sdk.core.domain.controller.kpi.throughput.speedtest.acquisition.worker.ping

import com.zalrobex.weplansdk.PingStats

/**
 * The pings sent (count) and those answered (success), with their stats.
 */
interface PingResult : PingStats {
    val count: Int
    val success: Int
}
