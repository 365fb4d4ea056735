/*
 * Maps partner notification kinds to their serialized strings; get matches the string exactly and
 * returns None for null or any unknown value, so "Start" with a capital letter gives None.
 */
package com.zalrobex.sdk.profile

enum class PartnerNotification(val serialization: String) {
    None(Code.NONE),
    Start(Code.START),
    Background(Code.BACKGROUND),
    Coverage(Code.COVERAGE),
    Throughput(Code.THROUGHPUT);

    companion object {
        fun get(value: String?): PartnerNotification {
            return values().find { it.serialization == value } ?: None
        }
    }

    private object Code {
        const val NONE = "none"
        const val START = "start"
        const val BACKGROUND = "background"
        const val COVERAGE = "coverage"
        const val THROUGHPUT = "throughput"
    }
}
