/*
 * LTE signal readings; getType returns LTE and serialization uses this class.
 */
package com.zalrobex.weplansdk

class LteCellSignal(val rsrp: Int, val rsrq: Int) : CellSignal {
    override fun getType(): CellType = CellType.LTE

    override fun getSerializationClass(): Class<out CellSignal> = LteCellSignal::class.java
}
