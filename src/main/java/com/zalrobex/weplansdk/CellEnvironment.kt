/*
 * The serving cell, an optional fallback primary, and the secondary cells, as carried by
 * EventualKpi.
 */
package com.zalrobex.weplansdk

import com.zalrobex.sdk.core.domain.controller.data.cell.model.Cell

class CellEnvironment(
    val primaryCell: Cell<CellIdentity, CellSignal>,
    val primaryFallbackCell: Cell<CellIdentity, CellSignal>?,
    val secondaryCellList: List<Cell<CellIdentity, CellSignal>>
)
