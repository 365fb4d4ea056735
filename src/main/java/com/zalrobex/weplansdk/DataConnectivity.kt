package com.zalrobex.weplansdk

/**
 * The transports and capabilities of the active data network.
 */
class DataConnectivity(val transports: List<String>, val capabilities: List<String>) {
    fun isEmpty(): Boolean = transports.isEmpty() && capabilities.isEmpty()
}
