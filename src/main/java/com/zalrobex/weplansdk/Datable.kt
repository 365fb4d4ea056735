/*
 * Anything stamped with the WeplanDate it belongs to.
 */
package com.zalrobex.weplansdk

import com.zalrobex.utils.date.WeplanDate

interface Datable {
    fun getDate(): WeplanDate
}
