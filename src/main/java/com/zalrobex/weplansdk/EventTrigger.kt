/*
 * The cause that triggered an eventual KPI, with its integer code public.
 */
package com.zalrobex.weplansdk

enum class EventTrigger(val value: Int) {
    UNKNOWN(0),
    CELL_CHANGE(1),
    LOCATION_CHANGE(2)
}
