/*
 * A KPI taken at an event, with device state, that is also syncable.
 */
package com.zalrobex.weplansdk

interface BatteryStatusSyncable : EventualKpi, Syncable
