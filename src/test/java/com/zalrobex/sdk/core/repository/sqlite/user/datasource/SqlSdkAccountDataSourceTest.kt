/*
 * Checks that the SQLite account source stores username and password encrypted with
 * DefaultStringCipher, returns them decrypted, and treats update differently from save. getFirst
 * returns the stored row with its fields still encrypted, while get returns the decrypted account.
 */
package com.zalrobex.sdk.core.repository.sqlite.user.datasource

import com.zalrobex.weplansdk.AccountInfoUpdate
import com.zalrobex.weplansdk.DefaultStringCipher
import com.zalrobex.weplansdk.SdkAccountInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SqlSdkAccountDataSourceTest {

    private val source = SqlSdkAccountDataSource(RuntimeEnvironment.getApplication())

    private fun account(user: String, pass: String, id: Int = 0) = object : AccountInfoUpdate {
        override val username = user
        override val password = pass
        override val userId = id
    }

    private fun SdkAccountInfo.all() = listOf(username, password, userId)

    @Test
    fun savesEncryptedAndReadsBackDecrypted() {
        source.save(account("alice", "secret"))

        val row = source.getFirst()!!
        assertNotEquals("alice", row.username)
        assertNotEquals("secret", row.password)
        // A fresh DefaultStringCipher decrypts what the source stored, so decryption needs no
        // state from the instance that encrypted.
        assertEquals(listOf("alice", "secret"), listOf(row.username, row.password).map { DefaultStringCipher().decrypt(it) })
        // userId was not given, so it reads back as 0.
        assertEquals(listOf("alice", "secret", 0), source.get()!!.all())
    }

    @Test
    fun updateCreatesOrKeepsCredentialsAndSaveStartsAfresh() {
        source.update(account("bob", "pw1", 7))
        assertEquals(listOf("bob", "pw1", 7), source.get()!!.all())
        assertNotEquals("bob", source.getFirst()!!.username)

        source.update(account("eve", "pw2", 9))
        // The second update keeps the stored username and password and takes only the new userId
        // 9.
        assertEquals(listOf("bob", "pw1", 9), source.get()!!.all())

        source.save(account("carol", "pw3", 5))
        // save replaces the credentials and stores userId 0, even though the account passed 5.
        assertEquals(listOf("carol", "pw3", 0), source.get()!!.all())
    }
}
