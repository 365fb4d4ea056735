/*
 * Marker for ping data, which the provider serializes like any eventual KPI.
 */
package com.zalrobex.weplansdk

interface NetworkPingInfoSyncable : EventualKpi, Syncable
