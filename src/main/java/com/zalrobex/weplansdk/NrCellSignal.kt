/*
 * NR signal readings; getType returns NR and serialization uses this class.
 */
package com.zalrobex.weplansdk

class NrCellSignal(val ssRsrp: Int, val ssRsrq: Int) : CellSignal {
    override fun getType(): CellType = CellType.NR

    override fun getSerializationClass(): Class<out CellSignal> = NrCellSignal::class.java
}
