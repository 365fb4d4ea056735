/*
 * Ringer mode, written by value, so VIBRATE serializes as ringerMode 1.
 */
package com.zalrobex.weplansdk

enum class RingerMode(val value: Int) {
    SILENT(0),
    VIBRATE(1),
    NORMAL(2)
}
