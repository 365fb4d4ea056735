/*
 * Screen-on milliseconds and unlock count, written under screenUsageInfo in indoor data.
 */
package com.zalrobex.weplansdk

class ScreenUsageInfo(val screenOnMillis: Long, val unlocks: Int)
