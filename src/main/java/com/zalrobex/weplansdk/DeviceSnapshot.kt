package com.zalrobex.weplansdk

/**
 * Free memory and storage in bytes; null where they could not be read.
 */
class DeviceSnapshot(val availableRamBytes: Long?, val availableStorageBytes: Long?) {
    fun isEmpty(): Boolean = availableRamBytes == null && availableStorageBytes == null
}
