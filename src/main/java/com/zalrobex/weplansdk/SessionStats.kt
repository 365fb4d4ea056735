/*
 * Session count and total duration in milliseconds, written under sessionStats.
 */
package com.zalrobex.weplansdk

class SessionStats(val sessionCount: Int, val totalDurationMillis: Long)
