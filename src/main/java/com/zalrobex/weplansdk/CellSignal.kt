package com.zalrobex.weplansdk

interface CellSignal {
    fun getType(): CellType

    /**
     * The class whose fields Gson writes for this signal.
     */
    fun getSerializationClass(): Class<out CellSignal>
}
