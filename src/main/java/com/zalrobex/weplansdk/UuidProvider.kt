package com.zalrobex.weplansdk

import com.zalrobex.utils.date.WeplanDate
import java.util.UUID

object UuidProvider {

    /**
     * A name-based UUID of the date's instant and time zone: the same date gives the same text.
     */
    fun fromDate(date: WeplanDate): String =
        UUID.nameUUIDFromBytes("${date.millis}${date.timezone}".toByteArray()).toString()
}
