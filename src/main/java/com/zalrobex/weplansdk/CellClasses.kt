/*
 * Pairs the concrete identity and signal classes that each CellType maps to.
 */
package com.zalrobex.weplansdk

class CellClasses(
    private val identityClass: Class<out CellIdentity>,
    private val signalClass: Class<out CellSignal>
) {
    fun getIdentityClass(): Class<out CellIdentity> = identityClass

    fun getSignalClass(): Class<out CellSignal> = signalClass
}
