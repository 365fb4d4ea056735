package com.zalrobex.utils.logger

/**
 * Writes to android.util.Log under a tag: `Logger.info` and `Logger.Log.info` use the SDK's tag,
 * `Logger.tag(tag).info` the one given.
 */
class Logger(private val tag: String) {

    fun info(message: String) {
        android.util.Log.i(tag, message)
    }

    companion object {
        private const val SDK_TAG = "ZalrobexSdk"

        val Log = Logger(SDK_TAG)

        fun tag(tag: String): Logger = Logger(tag)

        fun info(message: String) = Log.info(message)
    }
}
