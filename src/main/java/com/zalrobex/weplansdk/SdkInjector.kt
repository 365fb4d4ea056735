package com.zalrobex.weplansdk

import android.content.Context

class SdkInjector private constructor(private val appContext: Context) {

    private val eventNotifier = SdkEventNotifier()

    fun getEventNotifier(): SdkEventNotifier = eventNotifier

    companion object {
        private var injector: SdkInjector? = null

        /**
         * One injector per application: a context of another application gets a new one.
         */
        @Synchronized
        fun get(context: Context): SdkInjector =
            injector?.takeIf { it.appContext == context.applicationContext }
                ?: SdkInjector(context.applicationContext).also { injector = it }
    }
}
