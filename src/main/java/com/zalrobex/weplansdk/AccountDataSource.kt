/*
 * Gives the stored account, or null if there is none, and applies updates to it.
 */
package com.zalrobex.weplansdk

interface AccountDataSource<T> {
    fun get(): T?
    fun update(update: AccountInfoUpdate)
}
