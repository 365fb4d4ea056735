package com.zalrobex.weplansdk

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each event, with its value, to every listener added.
 */
class SdkEventNotifier {

    private val listeners = CopyOnWriteArrayList<(SdkEvent, Any) -> Unit>()

    fun addListener(listener: (event: SdkEvent, value: Any) -> Unit) {
        listeners.add(listener)
    }

    fun notifyEvent(event: SdkEvent, value: Any) {
        listeners.forEach { it(event, value) }
    }
}
