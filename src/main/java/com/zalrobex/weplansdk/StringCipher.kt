/*
 * Two-way conversion: encrypt maps A to B, decrypt maps B to A.
 */
package com.zalrobex.weplansdk

interface StringCipher<A, B> {
    fun encrypt(value: A): B
    fun decrypt(value: B): A
}
