package com.zalrobex.weplansdk

interface SdkAccountInfo {
    val username: String
    val password: String

    /**
     * Set only by an account update.
     */
    val userId: Int
}
