/*
 * Battery level and whether the device is charging.
 */
package com.zalrobex.weplansdk

class BatteryInfo(val level: Int, val charging: Boolean)
