/*
 * Radio duplex mode with its integer code; UNKNOWN is 0.
 */
package com.zalrobex.weplansdk

enum class DuplexMode(private val value: Int) {
    UNKNOWN(0),
    FDD(1),
    TDD(2);

    fun getValue(): Int = value
}
