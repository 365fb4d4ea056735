/*
 * A broadcast receiver that reads an integer "eventType" extra and acts on it: heartbeats go to
 * HeartbeatSender, and consent show/allow events are passed to the SDK event notifier with a true
 * flag. The companion methods are the sending side: each builds an explicit intent to this class,
 * with an action taken from the host package name, sets the code, and calls sendBroadcast.
 * EventType turns codes back into constants, and any code it does not know becomes Unknown, which
 * the receiver ignores.
 */
package com.zalrobex.sdk.core.broadcast.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zalrobex.utils.logger.Logger
import com.zalrobex.weplansdk.HeartbeatSender
import com.zalrobex.weplansdk.SdkEvent
import com.zalrobex.weplansdk.SdkInjector

class HeartbeatReceiver: BroadcastReceiver() {

    /**
     * A missing extra defaults to Unknown's code -1, so intents without "eventType" are dropped by
     * the else branch in onReceive.
     */
    private fun getEventType(intent: Intent): EventType {
        return EventType.fromCode(
            intent.getIntExtra(
                "eventType",
                EventType.Unknown.getCode()
            )
        )
    }

    private fun allowUserConsent(context: Context) {
        SdkInjector.get(context).getEventNotifier().notifyEvent(SdkEvent.UserConsentAllow, true)
    }

    private fun showUserConsent(context: Context) {
        SdkInjector.get(context).getEventNotifier().notifyEvent(SdkEvent.UserConsentShow, true)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.Log.info("Sending Heartbeat Events from Receiver")
        // If the context or intent is null, only the log line runs and nothing is dispatched.
        if (context != null && intent != null) {
            when (getEventType(intent)) {
                EventType.Heartbeat -> HeartbeatSender.send(context)
                EventType.UserConsentShow -> {
                    showUserConsent(context)
                }
                EventType.UserConsentAllow -> {
                    allowUserConsent(context)
                }
                else -> Unit
            }
        }
    }

    companion object ReceiverCompanion {
        /**
         * The intent names this class as its component, and the action is built from the host
         * package; for example, package "a.b" gives "a.b.zalrobex.weplansdk.heartbeatReceiver".
         */
        private fun createIntent(context: Context): Intent {
            return Intent(context, HeartbeatReceiver::class.java).setAction(
                "${context.applicationInfo.packageName}.zalrobex.weplansdk.heartbeatReceiver"
            )
        }

        fun sendUserConsentShow(context: Context) {
            createIntent(context).also {
                it.putExtra("eventType", EventType.UserConsentShow.getCode())
            }.run {
                context.sendBroadcast(this)
            }
        }

        /**
         * This puts the same UserConsentShow code as sendUserConsentShow, so the receiver handles
         * both calls in the same way.
         */
        fun sendUserConsentShowAgain(context: Context) {
            createIntent(context).also {
                it.putExtra("eventType", EventType.UserConsentShow.getCode())
            }.run {
                context.sendBroadcast(this)
            }
        }

        fun sendHeartbeat(context: Context) {
            createIntent(context).also {
                it.putExtra("eventType", EventType.Heartbeat.getCode())
            }.run {
                context.sendBroadcast(this)
            }
        }
    }

    enum class EventType(private val code: Int) {
        Unknown(-1),
        Heartbeat(0),
        UserConsentShow(1),
        UserConsentAllow(2);

        fun getCode(): Int {
            return code
        }

        companion object EventTypeCompanion {
            /**
             * A linear search over values() that matches on the code; for example, 2 returns
             * UserConsentAllow and 7 returns Unknown.
             */
            fun fromCode(code: Int): EventType {
                return values()
                    .find {
                        it.getCode() == code
                    } ?: Unknown
            }
        }
    }

}
