/*
 * Screen on or off, written by value as screenStatus.
 */
package com.zalrobex.weplansdk

enum class ScreenState(val value: Int) {
    OFF(0),
    ON(1)
}
