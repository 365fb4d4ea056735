/*
 * Marker for phone call data, which the provider serializes like any eventual KPI.
 */
package com.zalrobex.weplansdk

interface PhoneCallSyncable : EventualKpi, Syncable
