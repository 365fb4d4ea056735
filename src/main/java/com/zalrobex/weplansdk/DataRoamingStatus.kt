/*
 * Data roaming state; UNKNOWN carries -1, so 0 means off.
 */
package com.zalrobex.weplansdk

enum class DataRoamingStatus(private val value: Int) {
    UNKNOWN(-1),
    OFF(0),
    ON(1);

    fun getValue(): Int = value
}
