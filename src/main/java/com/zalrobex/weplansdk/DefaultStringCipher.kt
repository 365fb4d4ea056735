/*
 * Turns text into Base64 ciphertext and back. Both directions share one key and one
 * transformation, and decrypt expects exactly the layout that encrypt writes.
 */
package com.zalrobex.weplansdk

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC with a random IV that is stored in front of the ciphertext, as Base64 text.
 */
class DefaultStringCipher : StringCipher<String, String> {

    private val key = SecretKeySpec("zalrobex-sdk-key".toByteArray(), "AES")

    override fun encrypt(value: String): String {
        // A fresh IV on each call makes the same text encrypt differently every time.
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv)) }
        // NO_WRAP keeps the output on one line, and decrypt must use the same flag. For example, 5
        // bytes of text pad to one 16-byte block, which with the IV gives 32 bytes and 44 Base64
        // characters.
        return Base64.encodeToString(iv + cipher.doFinal(value.toByteArray()), Base64.NO_WRAP)
    }

    override fun decrypt(value: String): String {
        val bytes = Base64.decode(value, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.DECRYPT_MODE, key, IvParameterSpec(bytes, 0, 16)) }
        // Skips the first 16 bytes, which hold the IV. Input shorter than that, or with bad
        // padding, throws.
        return String(cipher.doFinal(bytes, 16, bytes.size - 16))
    }

    private companion object {
        const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    }
}
