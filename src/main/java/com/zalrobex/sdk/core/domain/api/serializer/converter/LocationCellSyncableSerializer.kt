/*
 * Serializes LocationCellData by running the shared KPI serializer with only screen state off, so
 * cell environment and location come from it. It then adds a verified-cell flag, the latest
 * carrier cell and the current secondary cells. A null source or a null KPI result yields null.
 */
package com.zalrobex.sdk.core.domain.api.serializer.converter

import com.zalrobex.sdk.core.domain.controller.data.cell.model.Cell
import com.zalrobex.sdk.core.domain.controller.data.cell.model.secondary.SecondaryCell
import com.zalrobex.weplansdk.LocationCellData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class LocationCellSyncableSerializer : JsonSerializer<LocationCellData?> {

    companion object {
        private val kpiSerializer = EventualDatableKpiSerializer(
            includeScreenState = false
        )

        private val gsonLazy: Lazy<Gson> = lazy {
            GsonBuilder()
                .enableComplexMapKeySerialization()
                .create()
        }
    }

    override fun serialize(src: LocationCellData?,
                           typeOfSrc: Type?,
                           context: JsonSerializationContext?)
            = serializeLocationCell(src, typeOfSrc, context)

    fun serializeLocationCell(src: LocationCellData?,
                              typeOfSrc: Type?,
                              context: JsonSerializationContext?): JsonElement? {
        src ?: return null

        return (kpiSerializer.serializeKpi(src, typeOfSrc, context) as JsonObject?)?.also {
            it.addProperty("verifiedCell", src.isRealTimeCellIdentity())

            // The latest carrier cell is written only when present, using the Cell shape like the
            // primary cell from the KPI serializer.
            src.getLatestCarrierCell()?.let { cell ->
                it.add(
                    "latestCarrierCellData",
                    gson.toJsonTree(cell, Cell::class.java)
                )
            }

            // Secondary cells go under secondaryCells, separate from the secondaryCellDataList the
            // KPI serializer may write from the cell environment; an empty list writes no key.
            src.getCurrentSecondaryCells().takeIf { it.isNotEmpty() }?.let { cells ->
                it.add("secondaryCells", gson.toJsonTree(cells, SecondaryCell.listTypeToken().type))
            }

        }
    }

    private val gson: Gson by lazy {
        gsonLazy.value
    }
}
