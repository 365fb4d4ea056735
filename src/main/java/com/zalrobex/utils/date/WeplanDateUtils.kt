/*
 * Builds the current instant, stamped with the device's default time-zone id.
 */
package com.zalrobex.utils.date

import java.util.TimeZone

object WeplanDateUtils {

    fun now(): WeplanDate = WeplanDate(System.currentTimeMillis(), TimeZone.getDefault().id)
}
