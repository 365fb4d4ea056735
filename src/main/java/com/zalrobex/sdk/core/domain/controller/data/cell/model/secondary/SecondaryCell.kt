/*
 * Pairs a neighbouring cell's identity and signal. listTypeToken gives Gson a TypeToken whose
 * anonymous subclass keeps the List<SecondaryCell> element type past erasure.
 */
package com.zalrobex.sdk.core.domain.controller.data.cell.model.secondary

import com.zalrobex.weplansdk.CellIdentity
import com.zalrobex.weplansdk.CellSignal
import com.google.gson.reflect.TypeToken

/**
 * A cell seen beside the serving one.
 */
class SecondaryCell(val identity: CellIdentity, val signalStrength: CellSignal) {
    companion object {
        fun listTypeToken(): TypeToken<List<SecondaryCell>> = object : TypeToken<List<SecondaryCell>>() {}
    }
}
