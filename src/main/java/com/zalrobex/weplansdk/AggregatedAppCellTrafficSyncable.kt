/*
 * A dated, syncable record, written by AggregatedAppCellTrafficSyncableSerializer.
 */
package com.zalrobex.weplansdk

interface AggregatedAppCellTrafficSyncable : Datable, Syncable
