/*
 * Movement state, written by value: STILL as 1, WALKING as 2.
 */
package com.zalrobex.weplansdk

enum class MobilityStatus(val value: Int) {
    UNKNOWN(0),
    STILL(1),
    WALKING(2),
    IN_VEHICLE(3)
}
