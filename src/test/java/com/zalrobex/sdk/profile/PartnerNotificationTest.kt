/*
 * Checks that PartnerNotification.get finds each value by its exact serialization string and gives
 * None both for null and for a string that differs only in case.
 */
package com.zalrobex.sdk.profile

import org.junit.Assert.assertEquals
import org.junit.Test

class PartnerNotificationTest {

    @Test
    fun getFindsEachStoredValueAndFallsBackToNone() {
        listOf("none", "start", "background", "coverage", "throughput").forEach {
            assertEquals(it, PartnerNotification.get(it).serialization)
        }
        assertEquals(PartnerNotification.Coverage, PartnerNotification.get("coverage"))
        assertEquals(PartnerNotification.None, PartnerNotification.get(null))
        assertEquals(PartnerNotification.None, PartnerNotification.get("Start"))
    }
}
