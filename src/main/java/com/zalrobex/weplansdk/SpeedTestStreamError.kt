package com.zalrobex.weplansdk

/**
 * Where a stream test stood when it failed.
 */
interface SpeedTestStreamError {
    val snapshotMillis: Long
    val snapshotBytes: Long
    val progress: Double
}
