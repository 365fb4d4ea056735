package com.zalrobex.weplansdk

/**
 * The SDK's process and its importance; null where they could not be read.
 */
class ProcessStatusInfo(val processName: String?, val importance: Int?) {
    fun isEmpty(): Boolean = processName == null && importance == null
}
