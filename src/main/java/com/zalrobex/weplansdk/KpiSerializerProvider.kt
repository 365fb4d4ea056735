/*
 * Gives the class and JSON serializer to register for a KPI type.
 */
package com.zalrobex.weplansdk

import com.google.gson.JsonSerializer

interface KpiSerializerProvider {
    fun <DATA : Syncable> getSerializer(kpiType: KpiType<*, DATA>): ClassSerializer<DATA, JsonSerializer<*>>
}
