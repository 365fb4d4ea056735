/*
 * A dated, syncable record, written by AppStatsSyncableSerializer.
 */
package com.zalrobex.weplansdk

interface AppStatsSyncable : Datable, Syncable
