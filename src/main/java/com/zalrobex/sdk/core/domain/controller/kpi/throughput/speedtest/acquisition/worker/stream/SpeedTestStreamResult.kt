/*
 * The outcome of one speed-test stream, where the stats and the error may each be null.
 */
package com.zalrobex.sdk.core.domain.controller.kpi.throughput.speedtest.acquisition.worker.stream

import com.zalrobex.weplansdk.SpeedTestStreamError
import com.zalrobex.weplansdk.SpeedTestStreamStats

interface SpeedTestStreamResult {
    val stats: SpeedTestStreamStats?
    val error: SpeedTestStreamError?
}
