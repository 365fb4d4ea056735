/*
 * Marker for Wi-Fi scan data, which the provider serializes like any eventual KPI.
 */
package com.zalrobex.weplansdk

interface ScanWifiSyncable : EventualKpi, Syncable
