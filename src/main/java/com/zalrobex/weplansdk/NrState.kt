/*
 * NR state, written by its value, so CONNECTED serializes as nrState 3.
 */
package com.zalrobex.weplansdk

enum class NrState(private val value: Int) {
    UNKNOWN(-1),
    NONE(0),
    CONNECTED(3);

    fun getValue(): Int = value
}
