package com.zalrobex.weplansdk

/**
 * The voice and data registration states; null where they could not be read.
 */
class ServiceState(val voiceState: Int?, val dataState: Int?) {
    fun isEmpty(): Boolean = voiceState == null && dataState == null
}
