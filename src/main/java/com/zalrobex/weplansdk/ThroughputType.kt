/*
 * Throughput direction, written as type: DOWNLOAD 0, UPLOAD 1.
 */
package com.zalrobex.weplansdk

enum class ThroughputType(val value: Int) {
    DOWNLOAD(0),
    UPLOAD(1)
}
