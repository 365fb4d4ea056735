package com.zalrobex.weplansdk

import android.content.Context
import com.zalrobex.utils.date.WeplanDateUtils

object HeartbeatSender {

    /**
     * Notifies the heartbeat with the time it was sent.
     */
    fun send(context: Context) {
        SdkInjector.get(context).getEventNotifier().notifyEvent(SdkEvent.Heartbeat, WeplanDateUtils.now())
    }
}
