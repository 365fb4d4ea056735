/*
 * Marker for speed test data, which the provider serializes like any eventual KPI.
 */
package com.zalrobex.weplansdk

interface SpeedTestInfoSyncable : EventualKpi, Syncable
