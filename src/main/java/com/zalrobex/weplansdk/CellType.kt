/*
 * Cell technologies with their integer codes (0, 4 and 5) and the identity and signal classes used
 * for each. UNKNOWN maps to the bare CellIdentity and CellSignal interfaces.
 */
package com.zalrobex.weplansdk

enum class CellType(private val value: Int, private val cellClasses: CellClasses) {
    UNKNOWN(0, CellClasses(CellIdentity::class.java, CellSignal::class.java)),
    LTE(4, CellClasses(LteCellIdentity::class.java, LteCellSignal::class.java)),
    NR(5, CellClasses(NrCellIdentity::class.java, NrCellSignal::class.java));

    fun getValue(): Int = value

    fun getCellClasses(): CellClasses = cellClasses
}
