/*
 * Ping results as latency and jitter, each with a min, max and average; the two subclasses keep
 * one measure from being passed as the other.
 */
package com.zalrobex.weplansdk

interface PingStats {
    val latency: Measure.Latency
    val jitter: Measure.Jitter

    /**
     * Figures in milliseconds.
     */
    sealed class Measure(val min: Double, val max: Double, val avg: Double) {
        class Latency(min: Double, max: Double, avg: Double) : Measure(min, max, avg)
        class Jitter(min: Double, max: Double, avg: Double) : Measure(min, max, avg)
    }
}
