/*
 * Holds one cell reading in private constructor fields exposed through plain getters. Being a data
 * class, it also gets copy, equals and hashCode over all seven fields. CellDataMapper uses copy to
 * attach a user location while leaving the original reading untouched.
 */
package com.zalrobex.sdk.core.domain.controller.data.cell.model

import com.zalrobex.sdk.core.domain.controller.data.location.LocationReadable
import com.zalrobex.utils.date.WeplanDate
import com.zalrobex.weplansdk.CellIdentity
import com.zalrobex.weplansdk.CellSignal
import com.zalrobex.weplansdk.CellType

/**
 * One reading of a cell. Gson writes its fields, so identity and signal come out as their own
 * classes.
 */
data class Cell<I : CellIdentity, S : CellSignal>(
    private val type: CellType,
    private val cellId: Long,
    private val date: WeplanDate,
    private val identity: I?,
    private val signalStrength: S?,
    private val secondaryCellSignal: CellSignal? = null,
    private val userLocation: LocationReadable? = null
) {
    fun getType(): CellType = type

    fun getCellId(): Long = cellId

    fun getDate(): WeplanDate = date

    fun getIdentity(): I? = identity

    fun getSignalStrength(): S? = signalStrength

    /**
     * Null unless set at construction; the primary signal stays in signalStrength, and this value
     * survives a copy that changes only the location.
     */
    fun getSecondaryCellSignal(): CellSignal? = secondaryCellSignal

    fun getUserLocation(): LocationReadable? = userLocation
}
