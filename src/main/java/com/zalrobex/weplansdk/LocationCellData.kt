/*
 * Location-linked cell data; the serializer writes these three methods as verifiedCell,
 * latestCarrierCellData and secondaryCells.
 */
package com.zalrobex.weplansdk

import com.zalrobex.sdk.core.domain.controller.data.cell.model.Cell
import com.zalrobex.sdk.core.domain.controller.data.cell.model.secondary.SecondaryCell

interface LocationCellData : EventualKpi, Syncable {
    fun isRealTimeCellIdentity(): Boolean
    fun getLatestCarrierCell(): Cell<CellIdentity, CellSignal>?
    fun getCurrentSecondaryCells(): List<SecondaryCell>
}
