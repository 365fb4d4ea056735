/*
 * Marker for web data, which the provider serializes like any eventual KPI.
 */
package com.zalrobex.weplansdk

interface WebInfoSyncable : EventualKpi, Syncable
