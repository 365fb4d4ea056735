package com.zalrobex.weplansdk

/**
 * An account update: its credentials are used only when no account is stored yet.
 */
interface AccountInfoUpdate : SdkAccountInfo
