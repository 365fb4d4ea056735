/*
 * A dated, syncable record, written by AggregatedAppUsageSyncableSerializer.
 */
package com.zalrobex.weplansdk

interface AggregatedAppUsageSyncable : Datable, Syncable
