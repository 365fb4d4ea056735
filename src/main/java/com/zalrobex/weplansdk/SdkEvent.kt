/*
 * Events handed to SdkEventNotifier listeners; the HeartbeatReceiver tests produce all three.
 */
package com.zalrobex.weplansdk

enum class SdkEvent {
    UserConsentShow,
    UserConsentAllow,
    Heartbeat
}
