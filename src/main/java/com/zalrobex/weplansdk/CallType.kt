/*
 * Call technology, with its integer code read through getValue(); UNKNOWN is 0.
 */
package com.zalrobex.weplansdk

enum class CallType(private val value: Int) {
    UNKNOWN(0),
    CS(1),
    VOLTE(2);

    fun getValue(): Int = value
}
