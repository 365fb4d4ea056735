package com.zalrobex.utils.date

import java.util.TimeZone

/**
 * An instant in milliseconds since the epoch, with the id of the time zone it was taken in.
 */
class WeplanDate(val millis: Long, val timezone: String) {

    /**
     * The same instant in the device's default time zone.
     */
    fun toLocalDate(): WeplanDate = WeplanDate(millis, TimeZone.getDefault().id)

    override fun toString(): String = "WeplanDate(millis=$millis, timezone=$timezone)"
}
