/*
 * Tests HeartbeatReceiver through the application's SdkEventNotifier. A listener records each
 * event with its value, sent broadcasts are delivered by idling the main looper, and then the
 * recorded list is checked. The tests show that an eventType extra of 2 gives UserConsentAllow,
 * that a heartbeat's value is a WeplanDate, and that a missing or unknown type or a null argument
 * notifies nothing.
 */
package com.zalrobex.sdk.core.broadcast.receiver

import android.content.Intent
import android.os.Looper
import com.zalrobex.utils.date.WeplanDate
import com.zalrobex.weplansdk.SdkEvent
import com.zalrobex.weplansdk.SdkInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HeartbeatReceiverTest {

    private val context = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<Pair<SdkEvent, Any>>()

    @Before
    fun listen() {
        // The listener appends to this test instance's own list, so a test sees only events
        // delivered after its own setup.
        SdkInjector.get(context).getEventNotifier().addListener { event, value -> events.add(event to value) }
    }

    /**
     * Explicit intent to HeartbeatReceiver; a null eventType leaves the extra out, which is the
     * missing-type case.
     */
    private fun send(eventType: Int?) = context.sendBroadcast(
        Intent(context, HeartbeatReceiver::class.java).apply { eventType?.let { putExtra("eventType", it) } }
    )

    /**
     * Robolectric holds sent broadcasts until the main looper runs; this delivers them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun heartbeatReachesDeclaredReceiver() {
        HeartbeatReceiver.sendHeartbeat(context)
        // Still empty before idling, which shows the heartbeat arrives by broadcast and not by a
        // direct call.
        assertTrue(events.isEmpty())
        idle()

        assertEquals(SdkEvent.Heartbeat, events.single().first)
        assertTrue(events.single().second is WeplanDate)
        // Exactly one broadcast went out, and it carries this action.
        assertEquals(
            "com.zalrobex.sdk.zalrobex.weplansdk.heartbeatReceiver",
            shadowOf(context).broadcastIntents.single().action
        )
    }

    @Test
    fun userConsentShowAndAllow() {
        HeartbeatReceiver.sendUserConsentShow(context)
        // The repeat call also notifies UserConsentShow.
        HeartbeatReceiver.sendUserConsentShowAgain(context)
        send(2)
        idle()

        assertEquals(
            listOf(SdkEvent.UserConsentShow, SdkEvent.UserConsentShow, SdkEvent.UserConsentAllow),
            events.map { it.first }
        )
        // Each consent event carries true as its value.
        assertTrue(events.all { it.second == true })
    }

    @Test
    fun missingOrUnknownEventTypeAndNullsNotifyNothing() {
        send(null)
        send(9)
        idle()
        // Direct calls with a null context or a null intent notify nothing, even when an eventType
        // extra is set.
        HeartbeatReceiver().onReceive(null, Intent().putExtra("eventType", 0))
        HeartbeatReceiver().onReceive(context, null)

        assertTrue(events.isEmpty())
    }
}
