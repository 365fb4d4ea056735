/*
 * Marker for network device data, which the provider serializes like any eventual KPI.
 */
package com.zalrobex.weplansdk

interface NetworkDevicesSyncable : EventualKpi, Syncable
