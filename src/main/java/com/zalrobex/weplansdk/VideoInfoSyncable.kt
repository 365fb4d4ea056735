/*
 * Marker for video data, which the provider serializes like any eventual KPI.
 */
package com.zalrobex.weplansdk

interface VideoInfoSyncable : EventualKpi, Syncable
